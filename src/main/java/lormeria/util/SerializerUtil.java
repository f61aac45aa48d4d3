/*
 * Converts an object to bytes with Java serialization and back. Ser writes one object into an
 * in-memory buffer, and DeSer reads one object from such bytes; both lock on the class. Exceptions
 * from writing or reading reach the caller, while failures when closing the streams are only
 * logged through GenLog.L, so a result is still returned.
 */
package lormeria.util;

import lormeria.logging.GenLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public final class SerializerUtil
{

   private SerializerUtil(){}

   public static synchronized byte[] Ser(Object obj) throws Throwable {

         ByteArrayOutputStream bos = new ByteArrayOutputStream() ;
         ObjectOutput out = null;
         byte[] myBytes = null;
        try {
           out = new ObjectOutputStream(bos) ;
           out.writeObject(obj);
           myBytes = bos.toByteArray();

         } finally {
          try{
            if (out != null) {
            out.close();
            }
           }catch(IOException ex){
              GenLog.L.error(ex);
         }
          try {
            bos.close();
          }catch(IOException ex){
             GenLog.L.error(ex);
       }
     }
         return myBytes;
   }

   public static synchronized Object DeSer(byte[] myBytes) throws Throwable {
      ByteArrayInputStream bis = new ByteArrayInputStream(myBytes) ;
      ObjectInput in = null ;
      Object objDeser = null;
      try {
         in = new ObjectInputStream(bis) ;
         objDeser = in.readObject();
      } finally {
        try {
           bis.close();
         }catch(IOException ex){
            GenLog.L.error(ex);
      }
        try {
          if (in != null) {
            in.close();
          }
        }catch(IOException ex){
           GenLog.L.error(ex);
      }
      }
      return objDeser;
   }


   /**
    * Round trip of a String array: the first println shows the byte array's type and hash rather
    * than its contents, and the second prints "pluto".
    */
   public static void main(String[] args) {
      String[] pippo= new String[2];
      pippo[0] = new String("pela");
      pippo[1] = new String("pluto");
     try{
        byte[] ser = SerializerUtil.Ser(pippo);
        System.out.println(ser);
        // The cast holds because DeSer returns the runtime type that was written.
        String[] deSer =  (String[])SerializerUtil.DeSer(ser);
        System.out.println(deSer[1]);
     }catch(Throwable e){
        e.printStackTrace();
     }
     }

}
