package lormeria.gui;

import lormeria.LormeRiaArrayProcessor;
import lormeria.LormeRiaCoppieQuadrupleProcessor;
import lormeria.LormeRiaDeltaProcessor;
import lormeria.LormeRiaDeviazioneStandardProcessor;
import lormeria.LormeRiaEmmeProcessor;
import lormeria.LormeRiaExcelProcessor;
import lormeria.LormeRiaMediaProcessor;
import lormeria.LormeRiaNfProcessor;
import lormeria.LormeRiaVnProcessor;
import lormeria.LormeRiaXmlProcessor;
import lormeria.bean.Gene;
import lormeria.db.impl.reader.ElaborazioneCorrenteTargetsReader;
import lormeria.db.impl.reader.ElaborazioneDeviazioneCorrenteReader;
import lormeria.db.impl.reader.ElaborazioneEmmeCorrenteReader;
import lormeria.db.impl.reader.ElaborazioneNfCorrenteReader;
import lormeria.db.impl.reader.ElaborazioneVnCorrenteReader;
import lormeria.gui.component.ColoredTableCellRenderer;
import lormeria.gui.component.LormeRiaTableEightModel;
import lormeria.gui.component.LormeRiaTableFiveModel;
import lormeria.gui.component.LormeRiaTableFourModel;
import lormeria.gui.component.LormeRiaTableNineModel;
import lormeria.gui.component.LormeRiaTableOneModel;
import lormeria.gui.component.LormeRiaTableSevenModel;
import lormeria.gui.component.LormeRiaTableSixModel;
import lormeria.gui.component.LormeRiaTableTenModel;
import lormeria.gui.component.LormeRiaTableThreeModel;
import lormeria.gui.component.LormeRiaTableTwoModel;
import lormeria.gui.component.TableModel_base;
import lormeria.gui.resources.LormeRiaCreditsFrame;
import lormeria.gui.resources.LormeRiaResources_itf;
import lormeria.gui.resources.LormeRiaTextLabels_itf;
import lormeria.logging.GenLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Finestra principale dell'applicazione: guida l'utente attraverso le varie
 * fasi di elaborazione e ne mostra i risultati in schede separate.
 */
public class LormeRiaGUI extends JFrame implements ActionListener, LormeRiaTextLabels_itf, LormeRiaResources_itf {
	/**
	 * SerialVersionUID.
	 */
	private static final long serialVersionUID = 7858451167343748097L;

	/**
	 * Directory predefinita di lettura per il file chooser.
	 */
	String dirName = EXT_DIR_NAME;

	/**
	 * Nome predefinito proposto dal file chooser.
	 */
	String fileName = FILE_NAME_EXT_ADMITTED;

	// LISTE ED ELENCHI ######################################################
	/**
	 * Struttura con i modelli delle tabelle prodotte, da esportare in Excel.
	 */
	List<TableModel_base> outTableList = new LinkedList<TableModel_base>();

	/** Occorrono per i menù ################################################ */
	JMenuItem cmdOpen = null;
	JMenuItem cmdSave = null;
	JMenuItem cmdClose = null;
	JMenuItem cmdInfo = null;
	JMenuItem cmdReset = null;

	// PANNELLI X CONTENERE I COMPONENTI GRAFICI ############################
	JEditorPane editorPanel = null;

	JScrollPane scrollPanel = null;

	JPanel bottoniera = null;

	JPanel texArea = null;

	JEditorPane blackArea = null;

	/** File file chooser ################################################### */
	JFileChooser chooser = null;

	// TARGET  #########################################
	/** ComboBox dei target trovati nei documenti */
	JComboBox<String> comboTarget = null;

	// TARGET SELECT ####################################
	String selectedTarget = null;

	// BOTTONI #########################################

	/**
	 * Conferma selezione Gene
	 */
	JButton okgeni = null;

	/**
	 * Pulsante che genera i dati e le tabelle e gli elenchi
	 */
	JButton process = null;

	/**
	 * Pulsante che inizia con la media dei delta variabili.
	 */
	JButton continua = null;

	// ################################################

	/** Pulsante dei delta */
	JButton delta = null;

	/** Pulsante che calcola le coppie */
	JButton coppie = null;

	/** Pulsante che genera l'array */
	JButton array = null;

	/** Pulsante che calcola la deviazione standard */
	JButton variazione = null;

	/** Pulsante che calcola le emme    */
	JButton emme = null;

	/** Pulsante che calcola le nf       */
	JButton nf = null;

	/** Pulsante che calcola le vn        */
	JButton vn = null;

	/**
	 * Pulsante che esporta nel file excel.
	 */
	JButton excel = null;
	/**
	 * Pulsante che apre il file excel generato.
	 */
	JButton excelView = null;

	/** Pulsante di uscita */
	JButton close = null;

	// JTABBED PANE
	JTabbedPane tabbedPane = null;

	/**
	 * Lista dei file di input.
	 */
	List<File> fileList = null;
	/**
	 * gene eliminati dal calcolo.
	 */
	List<String> elencoEliminati = null;

	/**
	 * Ultimo file XML da processare.
	 */
	File selectedFile = null;

	/** Etichetta per la selezione del gene target */
	Label labelGene = null;

	// PANEL TAB
	JComponent panel1 = null;
	JComponent panel2 = null;
	JComponent panel3 = null;
	JComponent panel4 = null;
	JComponent panel5 = null;
	JComponent panel6 = null;
	JComponent panel7 = null;
	JComponent panel8 = null;
	JComponent panel9 = null;

	/**
	 * Costruttore. Inizializza una form con informazioni di base.
	 */
	public LormeRiaGUI(String name) {
		super(name);
		// Setta le dimensioni dell'oggetto principale ########################
		Toolkit kit = Toolkit.getDefaultToolkit();
		Dimension screenSize = kit.getScreenSize();

		// posizione della finestra sullo schermo in px
		int wid = (int) (Math.round(screenSize.getWidth()) / 2);
		int hei = (int) (Math.round(screenSize.getHeight()) / 4);

		this.setResizable(false);
		// This size lasts only until createAndShowGUI calls pack(), which resizes the frame to the
		// preferred sizes of its content.
		this.setSize(600, 600);

		// ICONA
		ImageIcon img = new ImageIcon(PRGM_ICON);
		this.setIconImage(img.getImage());

		// TOP BAR
		this.setTitle("Gene Statistics (Palombella 2.0)");

		// The top-left corner goes to half the screen width and a quarter of its height, so a
		// 1920x1080 screen puts it at (960, 270) and the window opens to the right of centre.
		this.setLocation(wid, hei);

	}

	/**
	 * <b>createAndShowGUI</b>
	 * 
	 * <pre>
	 * Operazioni di visualizzazione dell'oggetto principale
	 * </pre>
	 * 
	 */
	private static void createAndShowGUI() {

		// Create and set up the window.
		LormeRiaGUI frame = new LormeRiaGUI("Pela");
		// Closing this window ends the whole JVM.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Set up the content pane.
		frame.addComponentsToPane(frame.getContentPane());
		// Display the window.
		frame.pack();
		// Components are added and packed before the frame is shown, so the first layout already
		// uses their preferred sizes.
		frame.setVisible(true);
	}

	/**
	 * <b>makeTextPanel</b>
	 * 
	 * <pre>
	 * Genera un pannello di default
	 * </pre>
	 * 
	 * @return
	 */
	protected JComponent makeTextPanel() {
		// The panel is not double-buffered. GridLayout(1, 1) lets a single scroll pane fill the
		// whole tab. When a second component is added, as the GS step does, GridLayout keeps one
		// row and adds a column, so the two tables sit side by side.
		JPanel panel = new JPanel(false);
		panel.setLayout(new GridLayout(1, 1));
		return panel;
	}

	/**
	 * <b>addComponentsToPane</b>
	 * 
	 * <pre>
	 * Aggiunta di vari componenti al pannello
	 * </pre>
	 * 
	 * @param pane
	 */
	private void addComponentsToPane(Container pane) {

		// ICONE
		ImageIcon icon = new ImageIcon(TAB_ICON);

		// The order of addTab fixes the indexes 0 to 8 that actionPerformed passes to
		// setSelectedIndex; inserting or moving a tab changes which tab every step brings to the
		// front.
		tabbedPane = new JTabbedPane();
		tabbedPane.setPreferredSize(new Dimension(600, 400));
		tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

		// JComponent
		panel1 = makeTextPanel();
		tabbedPane.addTab(PAN_LABEL_XML, icon, panel1,
				PAN_LABEL_XML);
		// Mnemonic keys 1 to 9 map to tab indexes 0 to 8.
		tabbedPane.setMnemonicAt(0, KeyEvent.VK_1);

		panel2 = makeTextPanel();
		tabbedPane.addTab(PAN_LABEL_MDG, icon, panel2, PAN_LABEL_MDG);
		tabbedPane.setMnemonicAt(1, KeyEvent.VK_2);

		panel3 = makeTextPanel();
		tabbedPane.addTab(PAN_LABEL_PAIRS, icon, panel3, PAN_LABEL_PAIRS);
		tabbedPane.setMnemonicAt(2, KeyEvent.VK_3);

		panel4 = makeTextPanel();
		tabbedPane.addTab(PAN_LABEL_DOUBLE_PAIRS, icon, panel4, PAN_LABEL_DOUBLE_PAIRS);
		tabbedPane.setMnemonicAt(3, KeyEvent.VK_4);

		panel5 = makeTextPanel();
		tabbedPane.addTab(PAN_LABEL_ARRAY, icon, panel5, PAN_LABEL_ARRAY);
		tabbedPane.setMnemonicAt(4, KeyEvent.VK_5);

		panel6 = makeTextPanel();
		tabbedPane.addTab(PAN_LABEL_DEV_STD, icon, panel6, PAN_LABEL_DEV_STD);
		tabbedPane.setMnemonicAt(5, KeyEvent.VK_6);

		panel7 = makeTextPanel();
		tabbedPane.addTab(PAN_LABEL_M, icon, panel7, PAN_LABEL_M);
		tabbedPane.setMnemonicAt(6, KeyEvent.VK_7);

		panel8 = makeTextPanel();
		tabbedPane.addTab(PAN_LABEL_NF, icon, panel8, PAN_LABEL_NF);
		tabbedPane.setMnemonicAt(7, KeyEvent.VK_8);

		panel9 = makeTextPanel();
		tabbedPane.addTab(PAN_LABEL_VN, icon, panel9, PAN_LABEL_VN);
		tabbedPane.setMnemonicAt(8, KeyEvent.VK_9);

		// JPANEL
		// ################################################################
		bottoniera = new JPanel();
		// JPanel defaults to FlowLayout, which ignores the BorderLayout constraints passed to add
		// below. Components therefore appear left to right in the order they are added, and only
		// the visible ones take space.
		bottoniera.setPreferredSize(new Dimension(600, 32));

		texArea = new JPanel();
		texArea.setBackground(Color.WHITE);
		texArea.setAutoscrolls(true);
		texArea.setOpaque(false);
		texArea.setVisible(true);
		texArea.setPreferredSize(new Dimension(580, 100));
		texArea.setMaximumSize(new Dimension(580, 100));
		
		// the menu
		JMenuBar myBar = new JMenuBar();
		
		// the file menu
		JMenu myMenu = getFileMenu();
		
		//the new process menu
		JMenu myExtraMenu = getExtraMenu();

		// the help
		JMenu myInfoMenu = getInfoMenu();

		myBar.add(myMenu);
		myBar.add(myExtraMenu);
		myBar.add(myInfoMenu);
		
		this.setJMenuBar(myBar);
		
		editorPanel = new JEditorPane();		
		editorPanel.setBackground(Color.WHITE);
		editorPanel.setOpaque(true);		
		editorPanel.setContentType("text/plain");
		editorPanel.setEditable(false);
		editorPanel.setPreferredSize(new Dimension(590, 90));
		editorPanel.setText(SELECT_FILE_FROM_MENU);

		scrollPanel = new JScrollPane(editorPanel);

		scrollPanel.setOpaque(true);
		scrollPanel.setBackground(Color.WHITE);
		scrollPanel.setAutoscrolls(true);
		scrollPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPanel.setVisible(true);
		scrollPanel.setPreferredSize(new Dimension(580, 90));
		scrollPanel.setMaximumSize(new Dimension(580, 90));

		// AGGIUNGO IL COMPONENTE
		texArea.add(scrollPanel);

		// The label, the combo and Select stay hidden until the files are processed. The step
		// buttons below are shown one at a time by actionPerformed.
		labelGene = new Label(SELECT_TARGET);
		labelGene.setVisible(false);
		bottoniera.add(labelGene);


		// ##############################################
		// JComboBox -> per selezionare il tipo di gene
		comboTarget = new JComboBox<String>();
		comboTarget.setVisible(false);
		bottoniera.add(comboTarget, BorderLayout.EAST);

		// ##############################
		// /** Pulsante di conferma del target */
		okgeni = new JButton(BTN_SELECT);
		// Every button and menu item shares this listener. Apart from Open and the File menu Exit,
		// actionPerformed tells them apart by their text, compared with the same label constant.
		okgeni.addActionListener(this);
		okgeni.setVisible(false);
		bottoniera.add(okgeni, BorderLayout.EAST);	

		// ##############################

		process = new JButton(BTN_PROCESS);
		process.addActionListener(this);
		bottoniera.add(process, BorderLayout.EAST);

		// ##############################
		/** Pulsante che calcola le medie dei delta */
		continua = new JButton(BTN_MDGEXPR);
		continua.addActionListener(this);
		continua.setVisible(false);
		bottoniera.add(continua, BorderLayout.EAST);

		/** Pulsante Calcola i quadruplet */
		coppie = new JButton(BTN_E);
		coppie.addActionListener(this);
		coppie.setVisible(false);
		bottoniera.add(coppie, BorderLayout.EAST);

		/** Pulsante che genera l'array */
		array = new JButton(BTN_ARRAY);
		array.addActionListener(this);
		array.setVisible(false);
		bottoniera.add(array, BorderLayout.EAST);

		/** "Compute Variation */
		variazione = new JButton(BTN_STD_DEV);
		variazione.addActionListener(this);
		variazione.setVisible(false);
		bottoniera.add(variazione, BorderLayout.EAST);

		// ##############################################################################
		/** "Compute Emme */
		emme = new JButton(BTN_EMME);
		emme.addActionListener(this);
		emme.setVisible(false);
		bottoniera.add(emme, BorderLayout.EAST);

		/** Button NF */
		nf = new JButton(BTN_NF);
		nf.addActionListener(this);
		nf.setVisible(false);
		bottoniera.add(nf, BorderLayout.EAST);

		/** "Compute Vn */
		vn = new JButton(BTN_VN);
		// The label ends with a space, and actionPerformed compares against the same string
		// including that space.
		vn.addActionListener(this);
		vn.setVisible(false);
		bottoniera.add(vn, BorderLayout.EAST);

		/** bottone excel */
		excel = new JButton(BTN_PRNT_XLS);
		excel.addActionListener(this);
		excel.setVisible(false);
		/** bottone excel screen */
		excelView = new JButton(BTN_OPEN_XLS);
		excelView.addActionListener(this);
		excelView.setVisible(false);
		bottoniera.add(excel, BorderLayout.EAST);
		bottoniera.add(excelView, BorderLayout.EAST);

		/** bottone di uscita */
		close = new JButton(EXIT);
		close.addActionListener(this);
		close.setVisible(true);

		// A 20-pixel gap separates Exit from the step buttons.
		bottoniera.add(Box.createRigidArea(new Dimension(20, 0)));
		bottoniera.add(close, BorderLayout.WEST);

		// AGGIUNTA DI VARI PANELLI AL CONTENITORE
		pane.add(tabbedPane, BorderLayout.NORTH);
		// The content pane's BorderLayout puts the tabs on top, the buttons in the middle and the
		// message area at the bottom.
		pane.add(bottoniera, BorderLayout.CENTER);
		pane.add(texArea, BorderLayout.SOUTH);

	}

	/**
	 * <b>getFileMenu</b>
	 * 
	 * <pre>
	 * radice del menu file : restituisce il file menu
	 * </pre>
	 * 
	 * @return
	 */
	private JMenu getFileMenu() {
		// The file menu
		JMenu myMenu = new JMenu(FILE);

		// open
		cmdOpen = new JMenuItem(OPEN);
		cmdOpen.addActionListener(this);
		myMenu.add(cmdOpen);

		// close
		cmdClose = new JMenuItem(EXIT);
		cmdClose.addActionListener(this);
		myMenu.add(cmdClose);

		return myMenu;
	}

	/**
	 * metodo che corrisponde al RESET dell'interfaccia e della memoria di
	 * sistema.
	 * 
	 * @return
	 */
	private JMenu getExtraMenu() {
		// The option menu
		JMenu myMenu = new JMenu(OPTION);

		// reset: riparte da capo con una nuova finestra
		cmdReset = new JMenuItem(RESET);
		cmdReset.addActionListener(this);
		myMenu.add(cmdReset);

		return myMenu;
	}

	/**
	 * <b>getInfoMenu</b>
	 * 
	 * <pre>
	 * Menu informazioni (credits).
	 * </pre>
	 * 
	 * @return
	 */
	private JMenu getInfoMenu() {
		// The info menu
		JMenu myMenu = new JMenu(INFO);

		// the info
		cmdInfo = new JMenuItem(CREDITS);
		cmdInfo.addActionListener(this);
		myMenu.add(cmdInfo);

		return myMenu;
	}

	/**
	 * <b>errorText</b>
	 * 
	 * <pre>
	 * Accoda un messaggio di errore al testo della gui
	 * </pre>
	 * 
	 * @param msg
	 */
	private void errorText(String msg) {
		Font font = new Font("Arial", Font.BOLD, 22);
		this.editorPanel.setFont(font);
		// Appends "Error! " and the step name on a new line; earlier messages are kept.
		this.editorPanel.setText(this.editorPanel.getText() + "\nError! " + msg);
		this.editorPanel.setFont(null);
	}

	/**
	 * <b>actionPerformed</b>
	 * 
	 * <pre>
	 * Scegle che azioni eseguire in funzione dell'evento.
	 * </pre>
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Open and the File menu Exit are matched by event source and checked first. Everything
		// else is matched by its text, so the Exit button reaches the same shutdown through the
		// "Exit" string branch.
		String commandString = e.getActionCommand();
		int numeroTarget = 0;

		// A new chooser is built on every event, whatever was clicked, so nothing from an earlier
		// Open is remembered.
		chooser = new JFileChooser();

		chooser.setCurrentDirectory(new File(dirName));
		chooser.setSelectedFile(new File(fileName));

		// only files can be selected
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setMultiSelectionEnabled(true);

		// create a file filter for xml and excel files
		FileNameExtensionFilter filter = new FileNameExtensionFilter(XML_FILE_ONLY, "xml", "XML", "xls",
				"XLS", "xlsx", "XLSX");
		chooser.setFileFilter(filter);

		Object cmd = e.getSource();
		GenLog.L.info("User Command choice=" + cmd);

		try {

			// ########################################
			// LE SCELTE
			/** Azioni alla pressione di pulsanti.
			 * */
			if (cmd == this.cmdOpen) {
				int code = chooser.showOpenDialog(this.editorPanel);
				if (code == JFileChooser.APPROVE_OPTION) {
					// Files from repeated Opens accumulate in fileList, and choosing the same file
					// twice adds it twice.
					if (this.fileList == null) {
						this.fileList = new LinkedList<File>();
					}

					// si aggiunge quello o quelli scelti
					File[] chooserFileList = chooser.getSelectedFiles();
					for (int g = 0; g < chooserFileList.length; g++) {
						this.fileList.add(chooserFileList[g]);
						this.editorPanel.setText(editorPanel.getText() + N + ADDED_FILE_MESSAGE
								+ chooserFileList[g].getCanonicalPath());
					}
				}
				// The return skips the remaining branches; cancelling the dialog changes nothing.
				return;
			} else if (cmd == this.cmdClose) {
				this.dispose();
				System.exit(0);
			}

			// #################################
			/**  
			 *  pressione del pulsante "Process File(s)"
			 */
			else if (commandString.equals(BTN_PROCESS)) {
				// If no file has been opened, the click does nothing and prints no message.
				if (fileList != null) {
					LormeRiaXmlProcessor lormeRiaXmlProcessor = new LormeRiaXmlProcessor();
					lormeRiaXmlProcessor.process(this.editorPanel, fileList);
					List<Gene> geneListWithHeader = lormeRiaXmlProcessor.getResultWithHeader();
					if (lormeRiaXmlProcessor.isSuccess()) {
						ElaborazioneCorrenteTargetsReader processorReader = new ElaborazioneCorrenteTargetsReader();

						List<String> geniousList = processorReader.getGeniousList();
						// Clears targets left from an earlier fill before adding the current ones.
						this.comboTarget.removeAllItems();
						Iterator<String> iterator = geniousList.iterator();
						while (iterator.hasNext()) {
							String target = iterator.next();
							comboTarget.addItem(target);
						}

						this.editorPanel.setText(editorPanel.getText() + N + SUCCESS_XML_FILE_PROCESSED);
						// Removing the listener as well as hiding the button makes each step run
						// at most once. On failure the listener stays, so the step can be retried;
						// every later step follows the same rule.
						this.process.removeActionListener(this); // rimozione
																	// del listener
						this.process.setVisible(false);
						// rese visibili le altre
						this.labelGene.setVisible(true);
						this.comboTarget.setVisible(true);
						this.okgeni.setVisible(true);

						LormeRiaTableOneModel lormeriaTableOneModel = new LormeRiaTableOneModel(geneListWithHeader);
						// outTableList collects one model per finished step, in step order. Print
						// Excel hands that list to LormeRiaExcelProcessor, so the order of these
						// add calls is the export order.
						outTableList.add(lormeriaTableOneModel);
						JTable table = new JTable(lormeriaTableOneModel);
						table.setPreferredScrollableViewportSize(new Dimension(450, 240));
						table.setDefaultRenderer(String.class, new ColoredTableCellRenderer());
						JScrollPane jScrollPane = new JScrollPane(table);
						panel1.add(jScrollPane);
						tabbedPane.setSelectedIndex(0);
					} else {
						errorText(BTN_PROCESS);
					}
				}

			}

			// ##################################
			/**
			 * pressione del pulsante "Select"
			 */
			else if (commandString.equals(BTN_SELECT)) {
				numeroTarget = this.comboTarget.getItemCount();
				// This only acts when the combo holds at least one target; with zero entries,
				// Select does nothing. A combo filled by addItem selects its first item, so
				// getSelectedItem is not null here.
				if (numeroTarget > 0) {
					String gene = this.comboTarget.getSelectedItem().toString();
					this.editorPanel.setText(editorPanel.getText() + N + MSG_SELECTED_TARGET
							+ gene);
					this.selectedTarget = gene;

					// rimozione dell'action listner ed altro
					this.okgeni.removeActionListener(this); // rimozione del
															// listener
					this.okgeni.setVisible(false);
					this.comboTarget.setVisible(false);
					this.labelGene.setVisible(false);
					this.continua.setVisible(true);

				}
			} else if (commandString.equals(BTN_MDGEXPR)) {
				
				// calcolo del punto 1
				LormeRiaMediaProcessor mediaProcessor = new LormeRiaMediaProcessor();
				// The media step runs before the delta step, and both use the target chosen with
				// Select. The tab is filled only when both report success.
				mediaProcessor.setTarget(this.selectedTarget);
				mediaProcessor.process();
				
				// calcolo del punto 2
				LormeRiaDeltaProcessor deltaProcessor = new LormeRiaDeltaProcessor();
				deltaProcessor.setTarget(this.selectedTarget);
				deltaProcessor.process();
				
				if (mediaProcessor.isSuccess() && deltaProcessor.isSuccess()) {
					this.editorPanel.setText(editorPanel.getText() + N
							+ SUCCESS_MDG_GENERATED);
					this.continua.removeActionListener(this);
					this.continua.setVisible(false);

					this.coppie.setVisible(true);

					/*
					 * <pre> operazioni per la visualizzazione </pre>
					 */
					LormeRiaTableTwoModel lormeriaTableTwoModel = new LormeRiaTableTwoModel(deltaProcessor.getResults());
					outTableList.add(lormeriaTableTwoModel);
					JTable table = new JTable(lormeriaTableTwoModel);
					table.setPreferredScrollableViewportSize(new Dimension(450, 240));
					JScrollPane jScrollPane = new JScrollPane(table);
					panel2.add(jScrollPane);
					tabbedPane.setSelectedIndex(1);
				} else {
					errorText(BTN_MDGEXPR);
				}
			}

			// #################### punto 3 #####################
			/**
			 * Qudruplet che elabora le coppie.
			 */
			else if (commandString.equals(BTN_E)) {
				LormeRiaCoppieQuadrupleProcessor coppieProcessor = new LormeRiaCoppieQuadrupleProcessor();
				coppieProcessor.process();

				if (coppieProcessor.isSuccess()) {
					// con il valore puro delle coppie
					LormeRiaTableThreeModel lormeriaTableThreeModel = new LormeRiaTableThreeModel(
							coppieProcessor.getCoppie());
					outTableList.add(lormeriaTableThreeModel);
					JTable table = new JTable(lormeriaTableThreeModel);
					table.setPreferredScrollableViewportSize(new Dimension(450, 240));
					JScrollPane jScrollPane = new JScrollPane(table);
					panel3.add(jScrollPane);

					// con il valore del quadruplet
					LormeRiaTableFourModel lormeriaTableQuadModel = new LormeRiaTableFourModel(
							coppieProcessor.getQuadrupleCorrente());
					outTableList.add(lormeriaTableQuadModel);
					JTable table2 = new JTable(lormeriaTableQuadModel);
					table2.setPreferredScrollableViewportSize(new Dimension(450, 240));
					JScrollPane jScrollPane2 = new JScrollPane(table2);
					panel4.add(jScrollPane2);
					// Both the Pairs tab and the 2 Pairs tab are filled here, and the 2 Pairs tab
					// is the one brought to the front.
					tabbedPane.setSelectedIndex(3);

					this.editorPanel.setText(editorPanel.getText() + N + SUCCESS_E_GENERATED);
					this.coppie.removeActionListener(this);
					this.coppie.setVisible(false);

					// il prossimo
					this.array.setVisible(true);
				} else {
					errorText(BTN_E);
				}

			}
			// ##################################
			/**
			 * Pressione del pulsante "Generate Array"
			 */
			else if (commandString.equals(BTN_ARRAY)) {
				LormeRiaArrayProcessor arrayProcessor = new LormeRiaArrayProcessor();
				arrayProcessor.process();
				if (arrayProcessor.isSuccess()) {
					LormeRiaTableFiveModel lormeriaTableFiveModel = new LormeRiaTableFiveModel(
							arrayProcessor.getArrayList());
					outTableList.add(lormeriaTableFiveModel);
					JTable table = new JTable(lormeriaTableFiveModel);
					table.setPreferredScrollableViewportSize(new Dimension(450, 240));
					JScrollPane jScrollPane = new JScrollPane(table);
					panel5.add(jScrollPane);
					tabbedPane.setSelectedIndex(4);

					this.editorPanel.setText(editorPanel.getText() + N + SUCCESS_ARRAY_GENERATED);
					this.array.removeActionListener(this);
					this.array.setVisible(false);

					this.variazione.setVisible(true);
				} else {
					errorText(BTN_ARRAY);
				}

			}
			// ##############################
			else if (commandString.equals(BTN_STD_DEV)) {
				LormeRiaDeviazioneStandardProcessor variazioneProcessor = new LormeRiaDeviazioneStandardProcessor();
				variazioneProcessor.setIterarionNumber(1);
				variazioneProcessor.process();

				if (variazioneProcessor.isSuccess()) {
					ElaborazioneDeviazioneCorrenteReader variazioneReader = new ElaborazioneDeviazioneCorrenteReader();
					LormeRiaTableSixModel lormeriaTableSixModel = new LormeRiaTableSixModel(
							variazioneReader.getDeviazioneListCorrente());
					outTableList.add(lormeriaTableSixModel);
					JTable table = new JTable(lormeriaTableSixModel);
					table.setPreferredScrollableViewportSize(new Dimension(450, 240));
					JScrollPane jScrollPane = new JScrollPane(table);
					panel6.add(jScrollPane);
					tabbedPane.setSelectedIndex(5);

					this.editorPanel
							.setText(editorPanel.getText() + N + SUCCESS_STD_DEV_GENERATED);
					this.variazione.removeActionListener(this);
					this.variazione.setVisible(false);
					this.emme.setVisible(true);
				} else {
					errorText(BTN_STD_DEV);
				}

			}
			// ##############################
			else if (commandString.equals(BTN_EMME)) {
				LormeRiaEmmeProcessor emmeProcessor = new LormeRiaEmmeProcessor();
				emmeProcessor.process();

				if (emmeProcessor.isSuccess()) {
					ElaborazioneEmmeCorrenteReader emmeReader = new ElaborazioneEmmeCorrenteReader();
					LormeRiaTableSevenModel lormeriaTableSevenModel = new LormeRiaTableSevenModel(
							emmeReader.getEmmeList());
					outTableList.add(lormeriaTableSevenModel);
					JTable table = new JTable(lormeriaTableSevenModel);
					table.setPreferredScrollableViewportSize(new Dimension(450, 240));
					JScrollPane jScrollPane = new JScrollPane(table);
					panel7.add(jScrollPane);
					tabbedPane.setSelectedIndex(6);

					// The excluded-gene list is kept in a field because the NF step receives it in
					// its constructor. It stays null until GS has succeeded.
					this.elencoEliminati = emmeProcessor.getElencoEliminati();
					LormeRiaTableEightModel lormeriaTableEightModel = new LormeRiaTableEightModel(this.elencoEliminati);
					outTableList.add(lormeriaTableEightModel);
					JTable table2 = new JTable(lormeriaTableEightModel);
					table2.setPreferredScrollableViewportSize(new Dimension(450, 240));
					JScrollPane jScrollPane2 = new JScrollPane(table2);
					// This is the second table in the GS tab; makeTextPanel explains how the two
					// share it.
					panel7.add(jScrollPane2);
					tabbedPane.setSelectedIndex(6);

					this.editorPanel.setText(editorPanel.getText() + N + SUCCESS_EMME_GENERATED);
					this.emme.removeActionListener(this);
					this.emme.setVisible(false);
					this.nf.setVisible(true);
				} else {
					errorText(BTN_EMME);
				}

			}
			// ##############################
			else if (commandString.equals(BTN_NF)) {
				LormeRiaNfProcessor nfProcessor = new LormeRiaNfProcessor(this.elencoEliminati);
				nfProcessor.process();
				if (nfProcessor.isSuccess()) {
					ElaborazioneNfCorrenteReader nfReader = new ElaborazioneNfCorrenteReader();
					LormeRiaTableNineModel lormeriaTableNineModel = new LormeRiaTableNineModel(nfReader.getNfList());
					outTableList.add(lormeriaTableNineModel);
					JTable table = new JTable(lormeriaTableNineModel);
					table.setPreferredScrollableViewportSize(new Dimension(450, 240));
					JScrollPane jScrollPane = new JScrollPane(table);
					panel8.add(jScrollPane);
					tabbedPane.setSelectedIndex(7);

					this.editorPanel.setText(editorPanel.getText() + N + SUCCESS_NF_GENERATED);
					this.nf.removeActionListener(this);
					this.nf.setVisible(false);
					this.vn.setVisible(true);
				} else {
					errorText(BTN_NF);
				}

			}
			// ##############################
			else if (commandString.equals(BTN_VN)) {
				LormeRiaVnProcessor lormeriaVnProcessor = new LormeRiaVnProcessor();
				lormeriaVnProcessor.process();

				if (lormeriaVnProcessor.isSuccess()) {
					ElaborazioneVnCorrenteReader vnReader = new ElaborazioneVnCorrenteReader();
					LormeRiaTableTenModel lormeriaTableTenModel = new LormeRiaTableTenModel(vnReader.getVnList());
					outTableList.add(lormeriaTableTenModel);
					JTable table = new JTable(lormeriaTableTenModel);
					table.setPreferredScrollableViewportSize(new Dimension(450, 240));
					JScrollPane jScrollPane = new JScrollPane(table);
					panel9.add(jScrollPane);
					tabbedPane.setSelectedIndex(8);
					this.editorPanel.setText(editorPanel.getText() + N + SUCCESS_VN_GENERATED);
					this.vn.removeActionListener(this);
					this.vn.setVisible(false);

					// il bottone successivo
					this.excel.setVisible(true);
				} else {
					errorText(BTN_VN);
				}

			} else if (commandString.equals(BTN_PRNT_XLS)) {
				// The models are passed in the order the steps added them to outTableList.
				LormeRiaExcelProcessor excelProcessor = new LormeRiaExcelProcessor(this.outTableList);
				excelProcessor.process();

				if (excelProcessor.isSuccess()) {
					this.editorPanel.setText(editorPanel.getText() + N + SUCCESS_XLS_GENERATED);
					this.excel.setVisible(false);
					this.excelView.setVisible(true);
					this.close.setVisible(true);
				} else {
					errorText(BTN_PRNT_XLS);
				}

			} else if (commandString.equals(BTN_OPEN_XLS)) {

				try {
					// The path is resolved against the working directory. This inner catch shows
					// the failure in the text area and logs it, so the outer handler never sees
					// it.
					File file = new File(FILE_XLS_OUT);
					Desktop.getDesktop().open(new File(file.getCanonicalPath()));
					this.editorPanel.setText(editorPanel.getText() + N + OPEN_OPEN_XLS);
				} catch (Throwable t) {
					errorText(BTN_OPEN_XLS);
					this.editorPanel.setText(editorPanel.getText() + N + t);
					GenLog.L.error(t);
				}
			} else if (commandString.equals(RESET)) {
				// This builds a fresh frame. The files, chosen target and collected tables of this
				// instance are not carried over.
				this.dispose();
				createAndShowGUI();
			} else if (commandString.equals(CREDITS)) {

				JFrame creditFrame = LormeRiaCreditsFrame.GetCreditsFrame();
				creditFrame.setVisible(true);
			} else if (commandString.equals(EXIT)) {
				GenLog.L.info(this.getClass().getSimpleName() + EXITING_MESSAGE);
				this.dispose();
				System.exit(0);
			} else {

				// Any command not matched above ends the program, so a new button needs its own
				// branch before this one.
				GenLog.L.info(this.getClass().getSimpleName() + DIE);
				this.dispose();
				System.exit(0);
			}
		}

		catch (Throwable fck) {
			// A failure inside any step is logged and printed, but buttons and listeners are left
			// as they were, so the step can be clicked again.
			GenLog.L.fatal(fck);
			fck.printStackTrace();
		}

	}

	/**
	 * UnsupportedLookAndFeelException and ClassNotFoundException (a JDK without the Windows
	 * look-and-feel) trigger the Metal fallback. The other exceptions setLookAndFeel can throw
	 * leave main through its throws clause.
	 */
	public static void main(String[] args) throws ClassNotFoundException, InstantiationException,
			IllegalAccessException {
		// Schedule a job for the event dispatch thread:
		// creating and showing this application's GUI.

		/** look and feel */
		try {
			// Set Windows L&F, falling back to Metal if unsupported
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (UnsupportedLookAndFeelException | ClassNotFoundException t) {
			GenLog.L.info(LF_WINZ_UNSUPPORTED_TRY_METAL);
			try {
				UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			} catch (Throwable x) {
				GenLog.L.fatal(LF_WRONG_FATAL_DAMNED_EX + x);
			}
		}

		// Turns off the bold default fonts of the Metal look-and-feel, before any component is
		// created.
		UIManager.put("swing.boldMetal", Boolean.FALSE);

		// The frame is built on the event dispatch thread, where Swing components must be created.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createAndShowGUI();
			}
		});

	}

}
