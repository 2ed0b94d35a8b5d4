/*
 * Abstract base whose constructor registers each subclass instance as its own command listener.
 */
package sudoku.game;

import com.hellomoto.fullscreen.FullCn;

import javax.microedition.lcdui.CommandListener;

public abstract class CommandScreen extends FullCn implements CommandListener {
	protected CommandScreen() {
		setCommandListener(this);
	}
}
