package lormeria;

import lormeria.bean.DeltaCorrente;
import lormeria.bean.QuadruplaCorrente;
import lormeria.exceptions.LormeRiaException;
import lormeria.logging.GenLog;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.List;

/**
 * Classe di utilita' per la costruzione delle coppie e delle quadruple di elementi di un DeltaCorrente
 *
 */
public class CoppieQuadrupleGenerator {
	
	/**
	 * One inner list per gene. generaCoppie reads size() before its try block, so a null list
	 * (no-arg constructor) throws straight to the caller.
	 */
	private List<List<DeltaCorrente>> listaDiTuttiICampioni = null; // Nel costruttore passo l'elenco dei DeltaCorrente
	
	/**
	 * Never cleared: each generaCoppie call appends to the pairs already held, and generaQuadruple
	 * reads whatever is here.
	 */
	private List<DeltaCorrente[]> listaCoppie = new LinkedList<DeltaCorrente[]>();
	private List<QuadruplaCorrente> listaQuadruple = new LinkedList<QuadruplaCorrente>();
	
	
	/**
	 * Default / no arg constructor
	 */
	public CoppieQuadrupleGenerator() {}
	
	/**
	 * Constructor
	 * 
	 * @param campioniDivisiPerGene
	 */
	public CoppieQuadrupleGenerator(List<List<DeltaCorrente>> campioniDivisiPerGene) {
		listaDiTuttiICampioni = campioniDivisiPerGene;
	}
	
	/**
	 * Procedura di generazione coppie
	 */
	public List<DeltaCorrente[]> generaCoppie() {
		
		int numeroListe = listaDiTuttiICampioni.size();
		
		GenLog.L.info(getClass().getSimpleName() + " Inizio generazione coppie");
		
		try {
			// Lista bidimensionale, che contiene X liste di Y elementi ciascuna
			
			// Creo le coppie tra i campioni
			// Each gene's list is walked to its own size, so genes may have different numbers of
			// samples.
			for (int i=0;i<numeroListe;i++) { // lista dei campioni di un gene
				for (int x=0;x<listaDiTuttiICampioni.get(i).size();x++) { // singolo campione
					DeltaCorrente deltaCorrenteUno = listaDiTuttiICampioni.get(i).get(x);
					
					// Ricerco la coppia: 
					// Stesso sample riferimento (indipendente dal gene) e gene riferimento diverso
					for (int j=0; j<numeroListe;j++) { 
						for (int x2=0;x2<listaDiTuttiICampioni.get(j).size();x2++) {
							DeltaCorrente deltaCorrenteDue = listaDiTuttiICampioni.get(j).get(x2);
							
							// A pair needs a different gene but the same sample. The outer loops
							// visit both members, so each match is stored in both orders. With
							// genes G1 and G2 and samples t1 and t2 this gives four pairs:
							// G1t1-G2t1, G1t2-G2t2, G2t1-G1t1 and G2t2-G1t2.
							if (!deltaCorrenteUno.getR_gene().equals(deltaCorrenteDue.getR_gene()) &&
									deltaCorrenteUno.getR_sample().equals(deltaCorrenteDue.getR_sample())) { 
								// array monodimensionale di due DeltaCorrente
								DeltaCorrente[] arrayCoppie = new DeltaCorrente[2];
								arrayCoppie[0]=deltaCorrenteUno;
								arrayCoppie[1]=deltaCorrenteDue;
								listaCoppie.add(arrayCoppie);
								GenLog.L.info(arrayCoppie[0].getR_gene() + " - " + arrayCoppie[0].getR_sample() + " , " +
										arrayCoppie[1].getR_gene() + " - " + arrayCoppie[1].getR_sample());
							}
						}
					}

				}
			}
			GenLog.L.info(getClass().getSimpleName() + " Fine generazione coppie");
		
		} catch (Throwable t) {
			// Any failure is only logged, and the caller gets the partial list without an
			// exception.
			GenLog.L.fatal(t);
		}
		
		return listaCoppie;
		
	}
	
	
	/**
	 * Procedura per la generazione delle quadruple
	 * 
	 * @throws LormeRiaException
	 */
	public List<QuadruplaCorrente> generaQuadruple() throws LormeRiaException {
		
		// Il generatore di quadruple deve lavorare necessariamente a seguito della generazione delle coppie
		if (listaCoppie.size() == 0) {
			// Pairs must already exist in this same instance, so generaCoppie has to run first and
			// produce at least one pair.
			throw new LormeRiaException(getClass().getSimpleName() + " ERROR! non hai generato le coppie!");
		}
		
		int numeroCoppie = listaCoppie.size();

		GenLog.L.info(getClass().getSimpleName() + " Inizio generazione quadruple");

		try {

			// Ora possiamo generare le quadruple a partire dalle coppie

			// Ciclo le coppie, e poi ciclo nuovamente le coppie, controllando l'eguaglianza delle coppie con quelle selezionate
			// Es. (G1,t1)-(G2,t1) vs (G1,t2)-(G2,t2) --> (G1,t1)-(G2,t1)@(G1,t2)-(G2,t2)
			// Es. (G1,t1)-(G2,t1) vs (G2,t1)-(G1,t1) --> NO

			for (int k=0;k < numeroCoppie;k++) { // scorre una coppia 

				DeltaCorrente[] coppiaSX = listaCoppie.get(k);
				DeltaCorrente deltaCorrenteUno = coppiaSX[0];
				DeltaCorrente deltaCorrenteDue = coppiaSX[1];

				// Every pair is compared with every pair, so a matching left/right combination is
				// produced twice, once with each side on the left.
				for (int z=0;z < numeroCoppie;z++) { // scorre nuovamente le coppie

					DeltaCorrente[] coppiaDX = listaCoppie.get(z);
					DeltaCorrente deltaCorrenteTre = coppiaDX[0];
					DeltaCorrente deltaCorrenteQua = coppiaDX[1];

					// Stessi geni nello stesso ordine, sample diverso
					if ((deltaCorrenteUno.getR_gene()+deltaCorrenteDue.getR_gene()).equals(deltaCorrenteTre.getR_gene()+deltaCorrenteQua.getR_gene()) &&
							!deltaCorrenteUno.getR_sample().equals(deltaCorrenteTre.getR_sample())) {

						// Ho trovato una quadrupla
						QuadruplaCorrente quadruplaCorrente = new QuadruplaCorrente();
						quadruplaCorrente.setGene1_sx(deltaCorrenteUno.getR_gene());
						quadruplaCorrente.setTime1_sx(deltaCorrenteUno.getR_sample());
						quadruplaCorrente.setGexp1_sx(deltaCorrenteUno.getGene_expr_level());
						quadruplaCorrente.setGene2_sx(deltaCorrenteDue.getR_gene());
						quadruplaCorrente.setTime2_sx(deltaCorrenteDue.getR_sample());
						quadruplaCorrente.setGexp2_sx(deltaCorrenteDue.getGene_expr_level());
						quadruplaCorrente.setGene3_dx(deltaCorrenteTre.getR_gene());
						quadruplaCorrente.setTime3_dx(deltaCorrenteTre.getR_sample());
						quadruplaCorrente.setGexp3_dx(deltaCorrenteTre.getGene_expr_level());
						quadruplaCorrente.setGene4_dx(deltaCorrenteQua.getR_gene());
						quadruplaCorrente.setTime4_dx(deltaCorrenteQua.getR_sample());
						quadruplaCorrente.setGexp4_dx(deltaCorrenteQua.getGene_expr_level());

						// Calcolo il valore di erre con le formule:
						// PRIMO_MEMBRO_UNO = (GEXPR_SIDE_ONE_ONE/GEXPR_SIDE_ONE_TWO)
						// PRIMO_MEMBRO_DUE = (GEXPR_SIDE_TWO_TWO/GEXPR_SIDE_TWO_ONE)
						// ERRE = PRIMO_MEMBRO_UNO*PRIMO_MEMBRO_DUE
						BigDecimal gexpr1 = new BigDecimal (deltaCorrenteUno.getGene_expr_level());
						BigDecimal gexpr2 = new BigDecimal (deltaCorrenteDue.getGene_expr_level());
						BigDecimal gexpr3 = new BigDecimal (deltaCorrenteTre.getGene_expr_level());
						BigDecimal gexpr4 = new BigDecimal (deltaCorrenteQua.getGene_expr_level());
						// Each division keeps 12 decimals, rounded HALF_EVEN, and the product has
						// scale 24. For example, with levels 2, 4, 5 and 10, the steps give 2/4 =
						// 0.5 and 10/5 = 2, so R = 1.000000000000000000000000. A zero level in
						// gexpr2 or gexpr3 throws ArithmeticException, which is caught below and
						// passed to the caller.
						BigDecimal firstDivide = gexpr1.divide(gexpr2,12,RoundingMode.HALF_EVEN);
						BigDecimal secndDivide = gexpr4.divide(gexpr3,12,RoundingMode.HALF_EVEN);
						BigDecimal erreResult = firstDivide.multiply(secndDivide);
						
						// Store the result
						quadruplaCorrente.setR(String.valueOf(erreResult));
						
						// Set the e value
						BigDecimal unoBigDecimal = BigDecimal.ONE;
						BigDecimal E_BigDecimal = erreResult;
						// E is R when R >= 1 and 1/R otherwise (34 significant digits), so E >= 1
						// for any positive R. For example, R = 0.25 gives E = 4. An R of zero
						// makes pow(-1) throw.
						if (erreResult.compareTo(unoBigDecimal) == -1) {
							// E = ERRE^(-1)
							E_BigDecimal = erreResult.pow(-1, MathContext.DECIMAL128);
						}
						quadruplaCorrente.setE(String.valueOf(E_BigDecimal));
						
						// Store the quadrupla inside the list
						listaQuadruple.add(quadruplaCorrente);
						
						// The right pair is logged fourth before third.
						GenLog.L.info( deltaCorrenteUno.getR_gene() + "-" + deltaCorrenteUno.getR_sample()
						+" / " + deltaCorrenteDue.getR_gene() + "-" + deltaCorrenteDue.getR_sample()
						+" @ " + deltaCorrenteQua.getR_gene() + "-" + deltaCorrenteQua.getR_sample()
						+" / " + deltaCorrenteTre.getR_gene() + "-" + deltaCorrenteTre.getR_sample()
						+" @ erre=" + erreResult + " E=" + E_BigDecimal);
					}

				}
			}
			GenLog.L.info(getClass().getSimpleName() + " Fine generazione quadruple");

		} catch (Throwable t) {
			throw new LormeRiaException(getClass().getSimpleName() + " ERROR! generazione quadruple interrotta", t);
		}
		return listaQuadruple;
	}


	// Getter methods

	List<DeltaCorrente[]> getCoppie() {
		return listaCoppie;
	}

	List<QuadruplaCorrente> getQuadruple() {
		return listaQuadruple;
	}

}
