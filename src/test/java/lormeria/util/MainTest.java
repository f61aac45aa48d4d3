/*
 * Checks that the utility programs' main methods run and produce the expected output. stampa swaps
 * System.out for a UTF-8 buffer around one call and returns the captured text. TextToSQL is fed a
 * temporary file it reads from a fixed path. SerializerUtil and Test are checked only by the end
 * or start of their output. GenLog's output is collected through an appender on the root log4j
 * logger.
 */
package lormeria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import lormeria.logging.GenLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

/**
 * I main di utilita', con quel che stampano.
 */
public class MainTest {

	private interface Main {
		void run() throws Exception;
	}

	private static String stampa(Main main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			main.run();
		} finally {
			// Restoring here means a failing main still leaves later tests printing to the real
			// console.
			System.setOut(out);
		}
		// Decoding with the same charset the PrintStream encoded with keeps non-ASCII output
		// intact.
		return buffer.toString("UTF-8");
	}

	@Test
	public void textToSqlScriveUnaInsertOgniUndiciValori() throws Exception {
		// fuori da Windows "d:\raw.txt" e' un file della directory corrente con questo nome
		File raw = new File("d:\\raw.txt");
		// un campo vuoto resta al suo posto, una riga corta e' saltata
		Files.write(raw.toPath(), "S1\t1\t2\t3\t4\t5\t6\t7\t8\t9\t10\nS2\t1\t2\nS3\t\t2\t3\t4\t5\t6\t7\t8\t9\t10\n"
				.getBytes("UTF-8"));
		try {
			String testo = stampa(() -> TextToSQL.main(new String[0]));
			String insert = "INSERT INTO VANDE_TEMP (SAMPLE,GENE1,GENE2,GENE3,GENE4,GENE5,GENE6,GENE7,GENE8,GENE9,GENE10) VALUES ";
			// The two expected lines must be separated by the platform line separator; trim only
			// drops the trailing one.
			assertEquals(insert + "('S1','1','2','3','4','5','6','7','8','9','10');" + System.lineSeparator()
					+ insert + "('S3','','2','3','4','5','6','7','8','9','10');", testo.trim());
		} finally {
			// Deleting in finally keeps the file from affecting other runs even if the assertion
			// fails.
			raw.delete();
		}
	}

	@Test
	public void serializerUtilETestStampanoIlRisultato() throws Exception {
		assertTrue(stampa(() -> SerializerUtil.main(new String[0])).endsWith("pluto" + System.lineSeparator()));
		assertTrue(stampa(() -> lormeria.util.Test.main(new String[0])).startsWith("esponente 0.33"));
	}

	@Test
	public void genLogScriveOgniRiga() throws Exception {
		final List<String> righe = new LinkedList<String>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				righe.add(event.getLevel() + " " + event.getMessage());
			}
			public boolean requiresLayout() {
				return false;
			}
			public void close() {
			}
		};
		Logger.getRootLogger().addAppender(appender);
		try {
			GenLog.main(new String[0]);
		} finally {
			// Detaching the appender stops it collecting events logged by other tests.
			Logger.getRootLogger().removeAppender(appender);
		}
		// containsAll allows GenLog to log further lines; the list text becomes the failure
		// message.
		assertTrue(righe.toString(), righe.containsAll(Arrays.asList("INFO 0000", "INFO 1111", "INFO 444", "WARN warn")));
	}
}
