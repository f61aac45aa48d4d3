package lormeria.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class TextToSQL {

	static String[] column=null;
	static String[][] row=null;

    public static void main(String[] args) throws IOException {



        try{
        InputStream fis = new FileInputStream("d:\\raw.txt");
        InputStreamReader isr = new InputStreamReader(fis, Charset.forName("UTF-8"));
        BufferedReader br = new BufferedReader(isr);
        String line;
        while ((line = br.readLine()) != null) {

        	// The limit -1 keeps empty fields, so an empty field between two tabs stays in its
        	// column.
        	String[] st = line.split("\t", -1);

       		// Each pass takes 11 fields, one per column; a line with fewer fields left is skipped.
       		for(int c=0;c+11<=st.length;c+=11){
        		System.out.print("INSERT INTO VANDE_TEMP (SAMPLE,GENE1,GENE2,GENE3,GENE4,GENE5,GENE6,GENE7,GENE8,GENE9,GENE10) VALUES (");
        		System.out.print("'"+st[c]+"',"+"'"+st[c+1]+"',"+"'"+st[c+2]+"',"+"'"+st[c+3]+"',");
        		System.out.print("'"+st[c+4]+"',"+"'"+st[c+5]+"',"+"'"+st[c+6]+"',"+"'"+st[c+7]+"',");
        		System.out.print("'"+st[c+8]+"',"+"'"+st[c+9]+"',"+"'"+st[c+10]+"'");
        		System.out.println(");");
        	}




        }
        br.close();

        }catch (Throwable y){
                System.err.println(y);
                System.exit(1);
        }

    }

}
