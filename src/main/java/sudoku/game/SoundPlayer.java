/*
 * Plays one audio resource on a background thread and draws nothing in paint. setSource must be
 * called first: it stores the resource name and MIME type in static fields shared by every
 * instance, and the loop count per instance. The first play() starts a thread that loads, realizes
 * and starts a player, then idles until stop() sets the stopped flag. Later play() calls just call
 * start() on the existing player. stop() clears the thread reference, so the next play() spawns a
 * new thread.
 */
package sudoku.game;

import com.hellomoto.fullscreen.FullCn;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer extends FullCn implements Runnable {
	public final void paint(Graphics g) {
	}
	private volatile Player player;
	private Thread thread;
	private volatile boolean stopped;
	public static String resourceName;
	public static String mimeType;
	public int loopCount;
	public final void setSource(String resourceName, String mimeType, int loopCount) {
		SoundPlayer.resourceName = resourceName;
		SoundPlayer.mimeType = mimeType;
		this.loopCount = loopCount;
	}

	private void loadPlayer() {
		InputStream stream = null;
		try {
			stream = getClass().getResourceAsStream(resourceName);
			System.out.println("player " + stream + " " + mimeType + " " + resourceName);
			player = Manager.createPlayer(stream, mimeType);
			player.setLoopCount(loopCount);
			player.realize();
			VolumeControl c = (VolumeControl) player.getControl("VolumeControl");
			c.setLevel(100);
		} catch (Exception e) {
			if (player != null) {
				player.close();
				player = null;
			} else if (stream != null) {
				try {
					stream.close();
				} catch (Exception x) {
				}
			}
		}
	}

	private void startThread() {
		thread = new Thread(this);
		stopped = false;
		thread.start();
	}

	public final void play() {
		if (thread == null) {
			startThread();
		} else if (player != null) {
			try {
				player.start();
			} catch (Exception e) {
				return;
			}
		}
	}

	public final void stop() {
		try {
			stopped = true;
			thread = null;
			// Pauses so the run loop, which checks the flag every 100 ms, can exit before the
			// player is closed.
			Thread.sleep(100);
			if (player != null) {
				player.close();
				player = null;
			}
		} catch (Exception e) {
			System.err.println("Problem closing player");
		}
	}

	public final void run() {
		if (player == null) {
			try {
				loadPlayer();
				player.realize();
				player.start();
			} catch (Exception e) {
				System.err.println("Problem running player");
			}
		}
		// keep the thread alive until stop() is called
		while (!stopped) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
			}
		}
	}
}
