/*
 * Points the sound player at a MIDI resource when the MIDlet starts, then shows a blank white
 * canvas whose commands start, stop or end playback. destroyApp also stops the sound, so it ends
 * however the MIDlet closes.
 */
package sudoku.game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The start: a white screen whose Play, Stop and Exit commands drive the tune.
 */
public final class SudokuMIDlet extends MIDlet {
	private final SoundPlayer sound = new SoundPlayer();
	private final Command play = new Command("Play", Command.SCREEN, 1);
	private final Command stop = new Command("Stop", Command.SCREEN, 2);
	private final Command exit = new Command("Exit", Command.EXIT, 3);

	public final void startApp() {
		// Set before the screen is shown, so any Play command already has a source.
		sound.setSource("/music.mid", "audio/midi", -1);
		CommandScreen screen = new CommandScreen() {
			public final void paint(Graphics g) {
				g.setColor(0xFFFFFF);
				g.fillRect(0, 0, getWidth(), getHeight());
			}

			public final void commandAction(Command c, Displayable d) {
				if (c == play) {
					sound.play();
				} else if (c == stop) {
					sound.stop();
				} else {
					sound.stop();
					notifyDestroyed();
				}
			}
		};
		screen.addCommand(play);
		screen.addCommand(stop);
		screen.addCommand(exit);
		Display.getDisplay(this).setCurrent(screen);
	}

	public final void pauseApp() {
	}

	public final void destroyApp(boolean unconditional) {
		sound.stop();
	}
}
