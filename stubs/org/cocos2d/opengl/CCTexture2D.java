// Stand-in for cocos2d-android's CCTexture2D (the engine is served by no registry): an asset image's
// size, read from its PNG header. Nothing is uploaded to GL.
package org.cocos2d.opengl;

import java.io.DataInputStream;
import java.io.IOException;

import org.cocos2d.nodes.CCDirector;

public class CCTexture2D {
	private final float width, height;

	public CCTexture2D(String path) {
		try (DataInputStream in = new DataInputStream(CCDirector.sharedDirector().getActivity().getAssets().open(path))) {
			// Signature (8 bytes), then the IHDR chunk's length and type; width and height follow.
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException(path, e);
		}
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
