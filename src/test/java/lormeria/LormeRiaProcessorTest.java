/*
 * Runs the processing steps in the order the window uses them, on the data from DatiDiProva, and
 * checks their results against hand-worked numbers. Each step is a new processor instance. Apart
 * from the target and, for the NF step, the list of excluded genes, a step gets nothing from the
 * one before, so the data passes through shared storage. The tests read that storage back with the
 * reader classes. Helpers chain the steps so that each test starts from the prefix it needs and
 * asserts that every step succeeds.
 */
package lormeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import lormeria.bean.ArrayCorrente;
import lormeria.bean.DeltaCorrente;
import lormeria.bean.DeviazioneCorrente;
import lormeria.bean.EmmeCorrente;
import lormeria.bean.Gene;
import lormeria.bean.NfCorrente;
import lormeria.bean.QuadruplaCorrente;
import lormeria.bean.VnCorrente;
import lormeria.db.impl.ElaborazioneCorrenteEmmeDBManager;
import lormeria.db.impl.reader.ElaborazioneCorrenteTargetsReader;
import lormeria.db.impl.reader.ElaborazioneDeviazioneCorrenteReader;
import lormeria.db.impl.reader.ElaborazioneEmmeCorrenteReader;
import lormeria.db.impl.reader.ElaborazioneNfCorrenteReader;
import lormeria.db.impl.reader.ElaborazioneVnCorrenteReader;
import lormeria.exceptions.LormeRiaException;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JEditorPane;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * I passi di elaborazione, nell'ordine della finestra, sui dati di DatiDiProva.
 */
public class LormeRiaProcessorTest {

	/**
	 * The sample standard deviation of two values a and b is |a−b|/√2, so every two-sample
	 * deviation below is written as a difference divided by this.
	 */
	private static final double RADICE_DI_DUE = Math.sqrt(2);
	/**
	 * Tolerance for values that the processors return as strings and the tests parse back to
	 * double.
	 */
	private static final double DELTA = 1e-9;

	/**
	 * Each test gets a new directory; newFile throws if the name already exists, so
	 * caricaConTarget can run only once per test.
	 */
	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	/**
	 * The JEditorPane is a throwaway output pane; callers check isSuccess themselves.
	 */
	private LormeRiaXmlProcessor carica(File... files) {
		LormeRiaXmlProcessor xmlProcessor = new LormeRiaXmlProcessor();
		xmlProcessor.process(new JEditorPane(), Arrays.asList(files));
		return xmlProcessor;
	}

	/**
	 * Carica i dati e calcola medie e delta rispetto a T.
	 */
	private LormeRiaDeltaProcessor caricaConTarget() throws Exception {
		return caricaConTarget(DatiDiProva.DATI);
	}

	/**
	 * Both processors need setTarget before process, otherwise they fail (see
	 * senzaTargetMediaEDeltaFalliscono); media runs before delta.
	 */
	private LormeRiaDeltaProcessor caricaConTarget(String[][] dati) throws Exception {
		assertTrue(carica(DatiDiProva.xml(cartella.newFile("dati.xml"), dati)).isSuccess());
		LormeRiaMediaProcessor mediaProcessor = new LormeRiaMediaProcessor();
		mediaProcessor.setTarget("T");
		LormeRiaDeltaProcessor deltaProcessor = new LormeRiaDeltaProcessor();
		deltaProcessor.setTarget("T");
		esegui(mediaProcessor, deltaProcessor);
		return deltaProcessor;
	}

	/**
	 * The assertion message is the step's simple class name, so a failing run names the step that
	 * broke.
	 */
	private void esegui(LormeRiaProcessor_itf... passi) throws Exception {
		for (LormeRiaProcessor_itf passo : passi) {
			passo.process();
			assertTrue(passo.getClass().getSimpleName(), passo.isSuccess());
		}
	}

	/**
	 * Carica i dati con target T e calcola coppie, array e deviazioni standard.
	 */
	private void finoAlleDeviazioni(String[][] dati) throws Exception {
		// Pairs, then arrays, then deviations: each step works on what the previous one stored.
		caricaConTarget(dati);
		esegui(new LormeRiaCoppieQuadrupleProcessor(), new LormeRiaArrayProcessor(), new LormeRiaDeviazioneStandardProcessor());
	}

	private LormeRiaEmmeProcessor finoAlleEmme(String[][] dati) throws Exception {
		finoAlleDeviazioni(dati);
		LormeRiaEmmeProcessor emmeProcessor = new LormeRiaEmmeProcessor();
		esegui(emmeProcessor);
		return emmeProcessor;
	}

	@Test
	public void leggeXmlXlsEXlsxEneElencaITarget() throws Exception {
		// The ten rows are split 4, 4 and 2 across XML, xls and xlsx, so the result holds 10 rows
		// plus one header: 11.
		String[][] d = DatiDiProva.DATI;
		LormeRiaXmlProcessor xmlProcessor = carica(
				DatiDiProva.xml(cartella.newFile("uno.xml"), Arrays.copyOfRange(d, 0, 4)),
				DatiDiProva.foglio(cartella.newFile("due.xls"), Arrays.copyOfRange(d, 4, 8)),
				DatiDiProva.foglio(cartella.newFile("tre.xlsx"), Arrays.copyOfRange(d, 8, 10)));
		assertTrue(xmlProcessor.isSuccess());
		List<Gene> geni = xmlProcessor.getResultWithHeader();
		assertEquals(11, geni.size());
		assertEquals("Cq", geni.get(0).column4);
		// The XML writer pads Cq with spaces (" 22 "), so reading "22" shows that the loader
		// trims; the numeric sheet cell reads as "28.0".
		assertEquals("22", geni.get(1).column4);
		assertEquals("G4", geni.get(10).column2);
		assertEquals("28.0", geni.get(10).column4);
		// Targets are listed in order of first appearance across the files.
		assertEquals(Arrays.asList("T", "G1", "G2", "G3", "G4"), new ElaborazioneCorrenteTargetsReader().getGeniousList());
	}

	@Test
	public void deltaELivelloDiEspressioneRispettoAlTarget() throws Exception {
		List<DeltaCorrente> delta = caricaConTarget().getResults();
		// Eight rows: the four genes other than T, each in S1 and S2; T itself is not listed.
		assertEquals(8, delta.size());
		// T 22 contro G1 20 in S1: delta 2, livello 2^-2
		DeltaCorrente primo = delta.get(0);
		assertEquals("G1", primo.getR_gene());
		assertEquals("S1", primo.getR_sample());
		assertEquals(2.0, Double.parseDouble(primo.getTr_delta()), DELTA);
		assertEquals(0.25, Double.parseDouble(primo.getGene_expr_level()), DELTA);
		// G4 28 in S2: livello 2^6
		assertEquals(64.0, Double.parseDouble(delta.get(7).getGene_expr_level()), DELTA);
	}

	@Test
	public void unaRigaSenzaCqNonEntraNellaMedia() throws Exception {
		// copyOf leaves the extra slot null, and it must be filled before writing because
		// DatiDiProva.xml reads its length.
		String[][] dati = Arrays.copyOf(DatiDiProva.DATI, DatiDiProva.DATI.length + 1);
		dati[dati.length - 1] = new String[] { "G1", "S1" };
		// la riga vuota e' salvata come NULL, che avg ignora: G1 in S1 resta a 20, delta 2
		assertEquals(2.0, Double.parseDouble(caricaConTarget(dati).getResults().get(0).getTr_delta()), DELTA);
	}

	@Test
	public void coppieStessoSampleEQuadrupleConREdE() throws Exception {
		caricaConTarget();
		LormeRiaCoppieQuadrupleProcessor coppieProcessor = new LormeRiaCoppieQuadrupleProcessor();
		esegui(coppieProcessor);
		// 4 geni x 2 sample x 3 altri geni, nei due versi
		assertEquals(24, coppieProcessor.getCoppie().size());
		for (DeltaCorrente[] coppia : coppieProcessor.getCoppie()) {
			assertEquals(coppia[0].getR_sample(), coppia[1].getR_sample());
			assertFalse(coppia[0].getR_gene().equals(coppia[1].getR_gene()));
		}
		assertEquals(24, coppieProcessor.getQuadrupleCorrente().size());
		// Counts the G1–G2 quadruples: one with S1 first and one with S2 first.
		int trovate = 0;
		for (QuadruplaCorrente q : coppieProcessor.getQuadrupleCorrente()) {
			if (q.getGene1_sx().equals("G1") && q.getGene2_sx().equals("G2")) {
				// S1 poi S2: (0.25/0.5)*(1/0.25) = 2; S2 poi S1: (0.25/1)*(0.5/0.25) = 0.5, E = 1/R
				boolean s1 = q.getTime1_sx().equals("S1");
				assertEquals(s1 ? 2.0 : 0.5, Double.parseDouble(q.getR()), DELTA);
				assertEquals(2.0, Double.parseDouble(q.getE()), DELTA);
				trovate++;
			}
		}
		// E is 2 for both orders even though R is 2 or 0.5, so E does not depend on the sample
		// order.
		assertEquals(2, trovate);
	}

	@Test
	public void coppieDiGeniConNumeriDiSampleDiversi() throws Exception {
		// G1 in S1 e S2, G2 solo in S1, G3 in tutti e tre, G4 in S1 e S3
		String[][] dati = { { "T", "S1", "22" }, { "T", "S2", "22" }, { "T", "S3", "22" }, { "G1", "S1", "20" },
				{ "G1", "S2", "21" }, { "G2", "S1", "21" }, { "G3", "S1", "22" }, { "G3", "S2", "20" },
				{ "G3", "S3", "23" }, { "G4", "S1", "23" }, { "G4", "S3", "21" } };
		caricaConTarget(dati);
		LormeRiaCoppieQuadrupleProcessor coppieProcessor = new LormeRiaCoppieQuadrupleProcessor();
		esegui(coppieProcessor);
		// 4 geni in S1, 2 in S2 e 2 in S3, nei due versi
		assertEquals(12 + 2 + 2, coppieProcessor.getCoppie().size());
	}

	@Test(expected = LormeRiaException.class)
	public void unLivelloZeroInterrompeLeQuadrupleConUnErrore() throws Exception {
		// Built directly, with no file or database: G1 has level 1 in both samples and G2 has
		// level 0 in S1. The test passes if either generaCoppie or generaQuadruple throws
		// LormeRiaException.
		List<List<DeltaCorrente>> geni = new LinkedList<List<DeltaCorrente>>();
		for (String[] livelli : new String[][] { { "G1", "1", "1" }, { "G2", "0", "1" } }) {
			List<DeltaCorrente> campioni = new LinkedList<DeltaCorrente>();
			for (int s = 1; s <= 2; s++) {
				DeltaCorrente delta = new DeltaCorrente();
				delta.setR_gene(livelli[0]);
				delta.setR_sample("S" + s);
				delta.setGene_expr_level(livelli[s]);
				campioni.add(delta);
			}
			geni.add(campioni);
		}
		CoppieQuadrupleGenerator generatore = new CoppieQuadrupleGenerator(geni);
		generatore.generaCoppie();
		generatore.generaQuadruple();
	}

	@Test
	public void arrayLog2DelRapportoInUnSoloVerso() throws Exception {
		caricaConTarget();
		LormeRiaArrayProcessor arrayProcessor = new LormeRiaArrayProcessor();
		esegui(new LormeRiaCoppieQuadrupleProcessor(), arrayProcessor);
		List<ArrayCorrente> array = arrayProcessor.getArrayList();
		// Six unordered gene pairs times two samples gives 12. Only the direction where the left
		// name sorts first is kept.
		assertEquals(12, array.size());
		for (ArrayCorrente a : array) {
			assertTrue(a.getSx_r_gene().compareTo(a.getDx_r_gene()) < 0);
			// In S2, G1 is 0.25 and G4 is 64; 0.25/64 = 2^-8, so A = -8.
			if (a.getSx_r_gene().equals("G1") && a.getDx_r_gene().equals("G4") && a.getSx_r_sample().equals("S2")) {
				// log2(0.25/64)
				assertEquals(-8.0, Double.parseDouble(a.getA()), DELTA);
			}
		}
	}

	@Test
	public void deviazioneStandardDiAPerCoppiaDiGeni() throws Exception {
		finoAlleDeviazioni(DatiDiProva.DATI);
		List<DeviazioneCorrente> deviazioni = new ElaborazioneDeviazioneCorrenteReader().getDeviazioneListCorrente();
		// One row per unordered pair of the four reference genes: 6.
		assertEquals(6, deviazioni.size());
		for (DeviazioneCorrente d : deviazioni) {
			assertEquals("1", d.getNr_iterazione());
			// The A values are -1 in S1 and -8 in S2; they differ by 7, so the deviation is 7/√2 ≈
			// 4.95.
			if (d.getSx_r_gene().equals("G3") && d.getDx_r_gene().equals("G4")) {
				// A = 22-23 in S1 e 20-28 in S2
				assertEquals(7 / RADICE_DI_DUE, Double.parseDouble(d.getDeviazioneStandard()), DELTA);
			}
		}
	}

	@Test
	public void emmeEsclusoIlGenePiuInstabileFinoADueGeni() throws Exception {
		LormeRiaEmmeProcessor emmeProcessor = finoAlleEmme(DatiDiProva.DATI);
		// At iteration 0, each gene's M is the mean of its three pair deviations: G1 8/3, G2 8/3,
		// G3 4 and G4 16/3 (all over √2). G4 is the largest and goes first. Then G1 has 1.5, G2 2
		// and G3 2.5, so G3 goes. The loop stops with two genes left.
		assertEquals(Arrays.asList("G4", "G3"), emmeProcessor.getElencoEliminati());
		List<EmmeCorrente> emme = new ElaborazioneEmmeCorrenteReader().getEmmeList();
		// 2 geni all'iterazione 2, 3 alla 1, 4 alla 0
		assertEquals(9, emme.size());
		for (EmmeCorrente e : emme) {
			double m = Double.parseDouble(e.getEmme());
			if (e.getNr_iterazione().equals("2")) {
				assertEquals(1 / RADICE_DI_DUE, m, 1e-9);
			} else if (e.getNr_iterazione().equals("1") && e.getGene().equals("G3")) {
				assertEquals((2 + 3) / RADICE_DI_DUE / 2, m, 1e-9);
			} else if (e.getNr_iterazione().equals("0") && e.getGene().equals("G4")) {
				assertEquals((5 + 4 + 7) / RADICE_DI_DUE / 3, m, 1e-9);
			}
		}
	}

	@Test
	public void emmeConUnApiceNelNomeDelGene() throws Exception {
		// clone() is shallow, so rows 8 and 9 are replaced with new arrays rather than edited;
		// this leaves the shared DATI intact for other tests.
		String[][] dati = DatiDiProva.DATI.clone();
		dati[8] = new String[] { "G4'", "S1", "23" };
		dati[9] = new String[] { "G4'", "S2", "28" };
		// The single quote is the SQL string delimiter; the gene must still be excluded first,
		// exactly as G4 is.
		assertEquals(Arrays.asList("G4'", "G3"), finoAlleEmme(dati).getElencoEliminati());
	}

	@Test
	public void emmeFallitoInUnaRicorsioneNonRiesce() throws Exception {
		finoAlleDeviazioni(DatiDiProva.DATI);
		// The override lets the first exclusion pass through and makes the second call throw,
		// during the first recursive iteration.
		LormeRiaEmmeProcessor emmeProcessor = new LormeRiaEmmeProcessor() {
			private int letture = 0;

			// la seconda lettura, nella prima ricorsione, fallisce
			protected String calcolaGeneDaEscludere() throws LormeRiaException {
				if (letture++ > 0) {
					throw new LormeRiaException("lettura fallita");
				}
				return super.calcolaGeneDaEscludere();
			}
		};
		// process is called directly, not through esegui: the exception must be caught and
		// reported as failure, because a thrown exception would fail this test.
		emmeProcessor.process();
		assertFalse(emmeProcessor.isSuccess());
	}

	@Test
	public void nfMediaGeometricaPerSampleENgTraGruppiConsecutivi() throws Exception {
		LormeRiaEmmeProcessor emmeProcessor = finoAlleEmme(DatiDiProva.DATI);
		// Only the excluded list goes to the NF step; VN needs nothing from the test.
		esegui(new LormeRiaNfProcessor(emmeProcessor.getElencoEliminati()), new LormeRiaVnProcessor());
		List<NfCorrente> nf = new ElaborazioneNfCorrenteReader().getNfList();
		// Two gene sets, all four genes and G1–G3, in two samples: 4 rows.
		assertEquals(4, nf.size());
		for (NfCorrente n : nf) {
			if (n.getGeni().contains("G4")) {
				// (0.25*0.5*1*2)^(1/4) in S1, (0.25*1*0.25*64)^(1/4) in S2
				double atteso = n.getSample().equals("S1") ? Math.sqrt(0.5) : Math.sqrt(2);
				assertEquals(atteso, Double.parseDouble(n.getMediaGeometrica()), 1e-9);
			} else if (n.getSample().equals("S1")) {
				// (0.25*0.5*1)^(1/3)
				assertEquals(0.5, Double.parseDouble(n.getMediaGeometrica()), 1e-9);
			}
		}
		List<VnCorrente> vn = new ElaborazioneVnCorrenteReader().getVnList();
		// Two gene sets give a single pair of consecutive groups, so there is one NG row.
		assertEquals(1, vn.size());
		// deviazione standard di 0.125^(1/3), 0.0625^(1/3) (G1, G2, G3) e di 0.7071, 1.4142
		assertEquals(0.458313, Double.parseDouble(vn.get(0).getVn()), 1e-6);
		assertFalse(vn.get(0).getGruppoA().contains("G4"));
		assertTrue(vn.get(0).getGruppoB().contains("G4"));
	}

	@Test
	public void iMainRielaboranoLeTabelleSalvate() throws Exception {
		// T e i dieci geni del main di LormeRiaNfProcessor, in due sample
		String[] geni = { "T", "HPRT1", "ACTB", "PPIA", "B2M", "YWHAZ", "GUSB", "RPL0", "UBC", "GAPDH", "RPL13A" };
		String[][] dati = new String[2 * geni.length][];
		for (int g = 0; g < geni.length; g++) {
			dati[2 * g] = new String[] { geni[g], "S1", String.valueOf(20 + g) };
			// S2 shifts by g²/10, so no two genes shift alike and their pair deviations differ.
			dati[2 * g + 1] = new String[] { geni[g], "S2", String.valueOf(20 + g + g * g / 10.0) };
		}
		finoAlleEmme(dati);
		// The emme table is cleared so that the count below comes only from the main run.
		new ElaborazioneCorrenteEmmeDBManager().clear();
		LormeRiaEmmeProcessor.main(new String[0]);
		// da 10 geni fino a 2
		assertEquals(54, new ElaborazioneEmmeCorrenteReader().getEmmeList().size());
		LormeRiaNfProcessor.main(new String[0]);
		assertEquals(10 * 2, new ElaborazioneNfCorrenteReader().getNfList().size());
		LormeRiaVnProcessor.main(new String[0]);
		assertEquals(9, new ElaborazioneVnCorrenteReader().getVnList().size());
	}

	@Test
	public void senzaTargetMediaEDeltaFalliscono() throws Exception {
		assertTrue(carica(DatiDiProva.xml(cartella.newFile("dati.xml"), DatiDiProva.DATI)).isSuccess());
		LormeRiaMediaProcessor mediaProcessor = new LormeRiaMediaProcessor();
		// No setTarget here; delta runs even after media failed and must fail too.
		mediaProcessor.process();
		assertFalse(mediaProcessor.isSuccess());
		LormeRiaDeltaProcessor deltaProcessor = new LormeRiaDeltaProcessor();
		deltaProcessor.process();
		assertFalse(deltaProcessor.isSuccess());
	}

	@Test
	public void foglioConCellaBooleanaEXmlSenzaRowNonSonoCaricati() throws Exception {
		File foglio = cartella.newFile("bool.xlsx");
		Workbook workbook = new XSSFWorkbook();
		Row row = workbook.createSheet().createRow(0);
		row.createCell(0).setCellValue("Well");
		// A boolean cell is enough to make loading fail.
		row.createCell(1).setCellValue(true);
		FileOutputStream out = new FileOutputStream(foglio);
		workbook.write(out);
		out.close();
		assertFalse(carica(foglio).isSuccess());

		File vuoto = cartella.newFile("vuoto.xml");
		// A well-formed XML document with no Row elements must also fail.
		Files.write(vuoto.toPath(), "<Rows></Rows>".getBytes("UTF-8"));
		assertFalse(carica(vuoto).isSuccess());
	}

	@Test
	public void anteprimaDelFoglioMostraSoloLeCelleDiTesto() throws Exception {
		JEditorPane editorPanel = new JEditorPane();
		LormeRiaXlsProcessor xlsProcessor = new LormeRiaXlsProcessor();
		xlsProcessor.process(editorPanel, Arrays.asList(DatiDiProva.foglio(cartella.newFile("prova.xlsx"), Arrays.copyOfRange(DatiDiProva.DATI, 0, 1))));
		assertTrue(xlsProcessor.isSuccess());
		String testo = editorPanel.getText();
		assertTrue(testo, testo.contains("Row num:0 | Well | Target | Sample | Cq | "));
		// Row 1 ends after S1: the Cq cell written by foglio is numeric, so the preview leaves it
		// out.
		assertTrue(testo, testo.contains("Row num:1 | B0 | T | S1 | \n"));
	}
}
