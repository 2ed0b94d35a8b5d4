/*
 * Tests the game's classes on a headless MicroEmulator started once for all tests. They check that
 * sound starts and stop clears its player, that a missing resource logs an error and leaves no
 * player, and that commands sent through the emulator reach a screen.
 */
package sudoku.game;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the game's classes on MicroEmulator.
 */
public final class GameTest {
	@BeforeClass
	public static void startHost() {
		Headless.main(new String[0]);
	}

	/**
	 * Reads the private player field by reflection, because the tests judge start and stop by
	 * whether it is null.
	 */
	private static Player player(SoundPlayer sound) throws Exception {
		Field field = SoundPlayer.class.getDeclaredField("player");
		field.setAccessible(true);
		return (Player) field.get(sound);
	}

	@Test(timeout = 10000)
	public final void playsAndStops() throws Exception {
		SoundPlayer sound = new SoundPlayer();
		sound.setSource("/music.mid", "audio/midi", 1);
		sound.play();
		// Polls because the player may not exist or be started yet when play returns; the timeout
		// fails the test if it never starts.
		while (player(sound) == null || player(sound).getState() != Player.STARTED) {
			Thread.sleep(100);
		}
		sound.stop();
		assertNull(player(sound));
	}

	@Test(timeout = 10000)
	public final void dropsMissingResource() throws Exception {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		System.setErr(new PrintStream(err, true));
		SoundPlayer sound = new SoundPlayer();
		sound.setSource("/missing.mid", "audio/midi", 1);
		sound.play();
		// Waits for the logged error instead of using a fixed delay; stderr is restored only after
		// the message appears.
		while (!err.toString().contains("Problem running player")) {
			Thread.sleep(100);
		}
		System.setErr(old);
		assertNull(player(sound));
		sound.stop();
	}

	@Test
	public final void screenReceivesItsCommands() {
		final Command[] received = new Command[1];
		CommandScreen screen = new CommandScreen() {
			public void paint(Graphics g) {
			}

			public void commandAction(Command c, Displayable d) {
				received[0] = c;
			}
		};
		Command command = new Command("Play", Command.SCREEN, 1);
		// Sends the command through the emulator's display access, not by calling commandAction
		// directly, so the delivery path is tested.
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, screen);
		assertSame(command, received[0]);
	}
}
