/* Stand-in for AndEngine GLES1's Box2D extension PhysicsConnector: the wallpaper never creates one, so it is a bare type. */
package org.anddev.andengine.extension.physics.box2d;

public class PhysicsConnector {
}
