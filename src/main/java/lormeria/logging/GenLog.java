/*
 * Keeps one log4j Logger, set to level ALL in the static initializer and shared through the field
 * L and GetInstance. logToConsole attaches a shared console appender before logging, while logInfo
 * first removes every appender from this logger, so where a message goes depends on which of the
 * two ran last.
 */
package lormeria.logging;

import java.io.IOException;
import java.sql.SQLException;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

public final class GenLog
{
  public static  Logger L     = null;
  private static Logger log   = null;
  private static ConsoleAppender consoleAppender = null;

  static
  {
    //Initialize Log4j logs
    log = Logger.getLogger(GenLog.class.getName());
    log.setLevel(Level.ALL);
    L   = log;
    consoleAppender = new ConsoleAppender(new PatternLayout("%-6r [%p] - %m%n"));


  }


//****************************************************************************
  //*** LOG ROUTINES

  public static Logger GetInstance()
  {
     return log;
  }

  public static void logToConsole(Object what)
 {
    log.addAppender(consoleAppender);
    log.info(what);
 }

 public static void logInfo(Object what)
 {
    log.removeAllAppenders();
    log.info(what);

 }


 /**
  * Only the "1111" call logs while the console appender is attached.
  */
 public static void main(String[] args) throws IOException, SQLException {
     GenLog.logInfo("0000");
     GenLog.logToConsole("1111");
     GenLog.logInfo("2222");
     GenLog.logInfo("333");
     GenLog.logInfo("444");
     GenLog.L.warn("warn");
 }


}
