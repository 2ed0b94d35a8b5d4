package com.hellomoto.fullscreen;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for a handset vendor's full-screen canvas helper; here a plain Canvas.
 */
public abstract class FullCn extends Canvas {
}
