/*
 * Animates a ZoomImageView toward a target scale around a fixed pivot. Each run multiplies the
 * view's matrix by 1.07 or 0.93, corrects the translation and applies the matrix, then reposts
 * itself every 16 ms. Once the target is reached or passed, it applies one correcting scale to
 * land on the target and clears view.scaling.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;


/**
 * 动态缩放
 */
class ZoomStepRunnable implements Runnable {

    static final float ZOOM_IN = 1.07f;
    static final float ZOOM_OUT = 0.93f;

    final ZoomImageView view;
    private float pivotX;
    private float pivotY;
    private float scaleFactor;
    private float targetScale;

    public ZoomStepRunnable(ZoomImageView view, float target, float pivotX, float pivotY) {
        this.view = view;
        this.targetScale = target;
        this.pivotX = pivotX;
        this.pivotY = pivotY;

        //缩小抑或者放大
        if (view.getCurrentScale() < targetScale) {
            scaleFactor = ZOOM_IN;
        } else {
            scaleFactor = ZOOM_OUT;
        }
    }

    @Override
    public void run() {
        //按照给定的系数缩放
        view.matrix.postScale(scaleFactor, scaleFactor, pivotX, pivotY);
        view.fixTranslation();
        view.setImageMatrix(view.matrix);

        //获取当前的缩放倍率
        float currentScale = view.getCurrentScale();

        /*
         * 满足以下任意一个条件继续缩放:
         * 1. scaleFactor > 1(放大) 且 currentScale < targetScale(目标比例)
         * 2. scaleFactor < 1(缩小) 且 targetScale(目标比例) < currentScale
         */
        if ((scaleFactor > 1f && currentScale < targetScale)
                || (scaleFactor < 1f && targetScale < currentScale)) {

            //每16ms再按系数缩放一次,直到达到目标比例为止
            view.postDelayed(this, 16);
        } else {
            // Undoes the overshoot: going from 1.0 toward 2.0, ten steps give about 1.967 and the
            // eleventh gives about 2.105, so extraScale is about 0.950, bringing the scale back to
            // 2.0.
            float extraScale = targetScale / currentScale;
            view.matrix.postScale(extraScale, extraScale, pivotX, pivotY);
            view.fixTranslation();
            view.setImageMatrix(view.matrix);
            view.scaling = false;
        }
    }
}
