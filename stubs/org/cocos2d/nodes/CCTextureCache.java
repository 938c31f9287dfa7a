// Stand-in for cocos2d-android's CCTextureCache (the engine is served by no registry): one texture
// per asset path.
package org.cocos2d.nodes;

import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache cache = new CCTextureCache();

	private final Map<String, CCTexture2D> textures = new HashMap<>();

	public static CCTextureCache sharedTextureCache() {
		return cache;
	}

	public CCTexture2D addImage(String path) {
		return textures.computeIfAbsent(path, CCTexture2D::new);
	}
}
