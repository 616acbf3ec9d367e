/* Stand-in for AndEngine GLES1's FillResolutionPolicy: nothing is rendered here, so it is a bare type. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
