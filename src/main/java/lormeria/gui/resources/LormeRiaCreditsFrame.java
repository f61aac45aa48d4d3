/*
 * Builds the credits window: a fixed 390x180 frame with the program icon and a white, word-wrapped
 * text area. The text is the concatenation of constants from the two implemented interfaces.
 */
package lormeria.gui.resources;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JTextArea;

public class LormeRiaCreditsFrame 
	implements LormeRiaTextLabels_itf, LormeRiaResources_itf {
	
	public LormeRiaCreditsFrame() {}

	/**
	 * Finestra dei credits.
	 * 
	 * @return finestra dei credits
	 */
	public static JFrame GetCreditsFrame() {
		JFrame creditFrame = new JFrame(CREDITS);
		ImageIcon img = new ImageIcon(PRGM_ICON);
		creditFrame.setIconImage(img.getImage());		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Math.round returns a long, so the division is integral: on a 1920x1080 screen the
		// frame's top-left corner lands at (1010, 320).
		int wid = (int) (Math.round(screenSize.getWidth()) / 2) + 50;
		int hei = (int) (Math.round(screenSize.getHeight()) / 4) + 50;
		creditFrame.setSize(390, 180);
		creditFrame.setResizable(false);
		creditFrame.setLocation(wid, hei);
		JTextArea jTextArea = new JTextArea();
		jTextArea.setBackground(Color.WHITE);
		jTextArea.setLineWrap(true);
		jTextArea.setWrapStyleWord(true);
		jTextArea.setFont(new Font("Helvetica", Font.ITALIC, 12));
		jTextArea.setText(CREDITS_INFO + WHAT_THIS_DO + AUTHORS);		
		// A new JFrame starts invisible, so the caller must call setVisible to show it.
		creditFrame.add(jTextArea);
		return creditFrame;
	}
}
