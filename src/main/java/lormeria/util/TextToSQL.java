package lormeria.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.StringTokenizer;

public class TextToSQL {

	static String[] column=null;
	static String[][] row=null;

    public static void main(String[] args) throws IOException {



        try{
        InputStream fis = new FileInputStream("d:\\raw.txt");
        InputStreamReader isr = new InputStreamReader(fis, Charset.forName("UTF-8"));
        BufferedReader br = new BufferedReader(isr);
        String line;
        int count=0;
        while ((line = br.readLine()) != null) {

        	// StringTokenizer merges consecutive tabs, so empty fields vanish and later values
        	// shift into earlier columns.
        	StringTokenizer st = new StringTokenizer(line, "\t");

       		// Each pass consumes 11 tokens, one per column, and countTokens is re-read after every
       		// pass as tokens run out.
       		for(int c=0;c<st.countTokens()-1;c++){
        		System.out.print("INSERT INTO VANDE_TEMP (SAMPLE,GENE1,GENE2,GENE3,GENE4,GENE5,GENE6,GENE7,GENE8,GENE9,GENE10) VALUES (");
        		System.out.print("'"+st.nextToken()+"',"+"'"+st.nextToken()+"',"+"'"+st.nextToken()+"',"+"'"+st.nextToken()+"',");
        		System.out.print("'"+st.nextToken()+"',"+"'"+st.nextToken()+"',"+"'"+st.nextToken()+"',"+"'"+st.nextToken()+"',");
        		System.out.print("'"+st.nextToken()+"',"+"'"+st.nextToken()+"',"+"'"+st.nextToken()+"'");
        		System.out.println(");");
        	}




        }
        count++;

        }catch (Throwable y){
                System.out.println(y);
        }

    }

}
