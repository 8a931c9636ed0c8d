// Stand-in for FlycoAnimation's BounceTopEnter: names an entrance animation; the stand-in dialogs
// take it and show without animating.
package com.flyco.animation.BounceEnter;

public class BounceTopEnter {
}
