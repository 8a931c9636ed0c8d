// Stand-in for FlycoAnimation's SlideBottomExit: names an exit animation; the stand-in dialogs
// take it and close without animating.
package com.flyco.animation.SlideExit;

public class SlideBottomExit {
}
