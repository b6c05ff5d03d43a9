/*
 * Builds a loading screen, adds it over a parent layout taken from exFrac, and drives its progress
 * display. show() reads sizes, colors and image names from ConfigStore and lays them out in five
 * scaled slots. If mode matches fullMode, it builds a background, a bottom logo, a title with a
 * looping typing counter, a progress frame, a progress bar and a percent text. Otherwise it builds
 * one centered view that plays a frame animation from assets. After show(), advanceProgress,
 * animateProgress and the posted progressTask move the bar. finishProgress runs the bar to full
 * and calls abort(), which ends in release(). The static needs flag is shared by every instance
 * and decides whether images are loaded.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import app.codec.StringDecryptor;

import sdk.core.splash.ConfigStore;
import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.signalInitializationFlu.core.storage.ConfigCache;
import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;
import zenleVan.audioIter.networkPlacementLevel.scSignStat.SlotLayout;
import zenleVan.signalInitializationFlu.image.ImageLoader;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.logging.StringUtils;

public class LoadingOverlay {
    /**
     * Supplies the context, assets and resources for every view built here. If it is null or
     * finishing, show() stops before building anything.
     */
    Activity activity;

    /**
     * Black container that holds frameView. It is added to parentLayout after rootLayout, so it
     * draws on top of it.
     */
    private RelativeLayout frameLayout;
    ImageView frameView;
    AnimationDrawable frameAnimation;

    /**
     * Compared with mode in show(); a match selects the full layout with slots instead of the
     * single centered loading view.
     */
    private static String fullMode = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{});

    private static final String logTag = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43);
    private ImageView loadingView;
    ImageView progressView;
    ImageView bottomImage;
    ImageView backgroundView;
    private RelativeLayout rootLayout;
    private RelativeLayout parentLayout;
    private String assetDir;
    /**
     * Created in show() on the thread that calls it, so show() must run on a thread with a Looper.
     * release() nulls it, which makes postProgressTask a no-op until the next show().
     */
    Handler handler;

    /**
     * Filled by readScreenSize() before any slot is parsed, because loadElement divides these
     * values by the design size.
     */
    private int screenWidth;
    private int screenHeight;

    private AnimationDrawable loopAnimation;
    /**
     * Set at the start of show(), even when show() then returns early. It stays true until
     * release() clears it.
     */
    private boolean active;

    //开机动画的显示策略
    private boolean canShow = true;

    /**
     * Both fades last 20 ms, are linear, and keep their end alpha through setFillAfter; only
     * fadeOut carries the end listener.
     */
    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;
    private Animation.AnimationListener fadeListener;

    /**
     * Shown percentage, from 0 to 100. advanceProgress caps its own steps at 99, so only
     * finishProgress sets 100.
     */
    int progress = 0;
    /**
     * The percentage held just before finishProgress, used as the start of the final bar
     * animation.
     */
    int lastProgress = 0;

    //标题
    TextView subtitleView;
    String titleText;
    /**
     * Default text; show() restores this same StringDecryptor constant when the config gives no
     * subtitle.
     */
    private String subtitle = StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{});

    private String mode;

    //计数
    TextView countText;

    //计时
    private ValueAnimator typingAnimator;
    /**
     * Length of one typing loop in ms. A config value replaces it, and a configured 0 falls back
     * to 400.
     */
    private int typingDuration = 400;
    int progressDuration = 250;     // progress 进度动画时长

    /**
     * advanceProgress adds a random step from 0 to this value inclusive. For example, with 5 each
     * call adds 0, 1, 2, 3, 4 or 5.
     */
    private int maxJump = 5;        // 进度每次前进的最大步进，如果数据层给了新进度优先用数据层的

    //自适应缩放系数
    private double scaleFactor = 1.0;

    private static final String[] slotNames = {};
    // show() fills slots 0-4: bottom logo, title, progress frame, progress bar, percent text
    SlotLayout[] slots = new SlotLayout[5];

    /**
     * Posted on handler by postProgressTask. release() and finishProgress remove it.
     */
    Runnable progressTask = new ProgressUpdater(this);

    /**
     * JSON of the slot most recently parsed by loadElement; it is overwritten on every call.
     */
    JSONObject config;

    //创建
    public LoadingOverlay(Activity activity, String assetDir, String mode) {
        // Only stores the arguments. Views, the handler and the animations are created by show().
        this.assetDir = assetDir;
        this.activity = activity;
        this.mode = mode;
    }

    //主动取消，停止动画，回收资源
    final void abort() {
        // show() checks canShow before adding rootLayout to the parent layout. Clearing it, then
        // releasing, stops the overlay and removes its views.
        canShow = false;
        Logger.warn(logTag, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43));
        release();
    }

    //将进度条从start动画到end
    //只动画展示，不加速真实进度
    final void animateProgress(int start, int end) {
        // The animator is built once and then reused. Later calls only change its start and end
        // values and restart it. If progressView does not exist yet, nothing is built and the call
        // does nothing. Values are progress-bar widths; WidthUpdateListener receives each frame.
        // Any exception is logged and not rethrown.
        try {
            if (progressAnimator == null) {
                if (progressView != null) {
                    progressTarget = new ViewSizer();
                    progressTarget.setTargetView(progressView);
                    progressAnimator = new ObjectAnimator();
                    progressAnimator.setTarget(progressTarget);
                    progressAnimator.setPropertyName(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}));
                    progressAnimator.setDuration(progressDuration);
                    progressAnimator.addUpdateListener(new WidthUpdateListener(this));
                }
            }

            if (progressAnimator != null) {
                //动画进度
                progressAnimator.setIntValues(start, end);
                //动画进度条
                progressAnimator.start();
            }

        } catch (Exception e) {
            Logger.info(logTag, e.getMessage());
        }
    }

    /**
     * Wraps progressView as the target the ObjectAnimator changes through a property name from a
     * StringDecryptor constant.
     */
    private ViewSizer progressTarget;
    /**
     * Null until animateProgress builds it. finishProgress uses that null to choose between
     * jumping straight to 100 and animating. release() nulls it again.
     */
    ObjectAnimator progressAnimator;

    /**
     * Multiplies by scaleFactor, the width ratio set by the last loadElement call. For example, 20
     * at a factor of 1.5 gives 30.0f.
     */
    private float scale(int x) {
        return (float) (scaleFactor * x);
    }

    /**
     * Tries the ImageLoader cache first. On a miss it gets bytes from exFrac.conOverload and
     * decodes them, caching the result before calling back. If those bytes exist but do not
     * decode, it reopens the name as an asset after stripping a prefix. That asset bitmap is not
     * cached, and the callback runs even when it failed to decode. If conOverload returns null,
     * the miss is only logged and the callback never runs.
     */
    private void loadImage(String image, int width, int height, BitmapCallback callback) {
        Bitmap bitmap = ImageLoader.getInstance(activity).get(image);
        if (bitmap == null) {
            byte[] data = exFrac.conOverload(image);

            if (data != null){
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    ImageLoader.getInstance(activity).put(image, bitmap);
                    callback.onBitmapLoaded(bitmap);
                    Logger.warn(logTag, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}) + bitmap.toString());
                } else {
                    AssetManager am = activity.getAssets();

                    InputStream inputStream = null;

                    try {
                        // replaceFirst treats the StringDecryptor constant as a regular
                        // expression, and only its first match is removed from the name.
                        inputStream = am.open(image.replaceFirst(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}), ""));
                        if (inputStream == null) {
                            Logger.warn(logTag, image + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43));
                        } else {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                            inputStream.close();
                            if (bitmap == null){
                                Logger.warn(logTag, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43) + image);
                            }
                            callback.onBitmapLoaded(bitmap);
                        }
                    } catch (IOException e) {
                        Logger.info(logTag, e.getMessage());
                    }
                }
            } else {
                Logger.warn(logTag, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}));
            }
        } else {
            callback.onBitmapLoaded(bitmap);
        }
    }


    //填入所有数字数字
    private void postProgressTask() {
        //通过handler填充数字，达到滚动效果
        if (handler != null) {
            // Runs progressTask on the handler's thread after the current message, never inline.
            handler.post(progressTask);
        }
    }


    //主动前进
    final void advanceProgress(int total) {
        //数据层给了，听数据层的
        if (total > progress) {
            // A reported total above the current value wins; for example, progress 40 with total
            // 55 becomes 55. Otherwise a random step is added and the result capped: 97 plus a
            // step of 5 gives 102, which becomes 99.
            progress = total;
        } else {
            //数据层没给，瞎走
            progress = progress + new Random().nextInt(maxJump + 1);
            if (progress >= 100) {
                progress = 99;
            }
        }
    }

    /**
     * Cuts by UTF-8 byte offsets, not characters. For example, "abcdef" with fromBytes 2 and
     * maxLengthBytes 3 gives "cde" before the regex removal. fromBytes must not exceed the byte
     * length, or the String constructor throws. A cut through a multibyte character decodes that
     * partial character as a replacement character.
     */
    static String substringBytes(final String str, int fromBytes, int maxLengthBytes){
        Charset charset = StandardCharsets.UTF_8; // 或者其他适当的字符集
        byte[] bytes = str.getBytes(charset);
        int newLength = Math.min(maxLengthBytes, bytes.length - fromBytes);
        String tmp = new String(bytes, fromBytes, newLength, charset);
        return tmp.replaceAll(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}), "");
    }

    /**
     * Parses one element's JSON into slots[sid], scaled from a design size read from ConfigStore.
     * Width and left use the width ratio; height and bottom use the height ratio. For example,
     * with a 720 by 1280 design on a 1080 by 1920 screen, both ratios are 1.5, so a width of 200
     * becomes 300 and a bottom of 100 becomes 150. Empty meta returns at once and leaves the slot
     * as it was.
     */
    private void loadElement(String meta, int sid) {
        if (TextUtils.isEmpty(meta)) {
            return;
        }

        Logger.warn(logTag, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}) + screenHeight + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}) + screenWidth);

        try {
            config = new JSONObject(meta);

            JSONObject defaults = new JSONObject(ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity));

            double baseWidth = defaults.getDouble(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}));
            double baseHeight = defaults.getDouble(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}));

            double widthScale = screenWidth / baseWidth;
            double heightScale = screenHeight / baseHeight;

            // scaleFactor is shared by every slot and set by each call, so text sizing in scale()
            // uses the ratio from the most recent loadElement.
            scaleFactor = widthScale;
            Logger.warn(logTag, sid + StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}) + config + StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}) + scaleFactor );

            // A failure before this line leaves any slot from an earlier show() in place. A
            // failure after it leaves a new slot with zero fields.
            slots[sid] = new SlotLayout();
            slots[sid].width = (int) (config.getDouble(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{})) * widthScale);
            slots[sid].height = (int) (config.getDouble(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{})) * heightScale);
            slots[sid].left = (int) (config.getDouble(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43)) * widthScale);
            slots[sid].bottom = (int) (config.getDouble(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43)) * heightScale);
            slots[sid].color = config.optString(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43));

            Logger.warn(logTag, String.format(Locale.CHINA, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), slots[sid].width, slots[sid].height, slots[sid].left, slots[sid].bottom));

        } catch (Exception e) {
            Logger.info(StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}) + sid + e.getMessage());
        }
    }

    //读取当前屏幕大小
    private void readScreenSize() {
        // The reported size is swapped whenever "width at least height" disagrees with
        // isOrientationLocked(). For example, 1920 by 1080 with isOrientationLocked() false gives
        // true != false, so the result is 1080 by 1920.
        screenWidth = patternStr.getScreenWidth();
        screenHeight = patternStr.getScreenHeight();

        //如果启动设置的屏幕宽高和手机实际情况相反，则翻转
        if ((screenWidth >= screenHeight) != patternStr.isOrientationLocked()) {
            screenWidth = patternStr.getScreenHeight();
            screenHeight = patternStr.getScreenWidth();
        }
    }

    // 初始化淡入淡出动画
    private void initFadeAnimations() {
        // 淡入动画
        if (fadeIn == null) {
            // Created once and reused on later show() calls; the settings below are reapplied each
            // time.
            fadeIn = new AlphaAnimation(0.0f, 1.0f);
        }
        fadeIn.setFillAfter(true);
        fadeIn.setDuration(20);
        fadeIn.setInterpolator(new LinearInterpolator());

        // 淡出动画
        if (fadeOut == null) {
            fadeOut = new AlphaAnimation(1.0f, 0.0f);
        }
        fadeOut.setFillAfter(true);
        fadeOut.setDuration(20);
        fadeOut.setInterpolator(new LinearInterpolator());
        // 添加动画结束监听器
        if (fadeListener == null){
            // Built once and attached to fadeOut on every call, so repeated calls do not stack
            // listeners.
            fadeListener = new AnimationEndListener(this);
        }
        fadeOut.setAnimationListener(fadeListener);
    }

    public void show() {
        // Reads a stored name from ConfigCache, with "" as the default. A non-empty value that
        // matches none of four StringDecryptor constants (case-insensitive) sets needs.
        String ortherPkgName = ConfigCache.getString(StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}), "");
        String tmpPkgName = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43));
        if (!TextUtils.isEmpty(ortherPkgName)) {
            if (!StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}).equalsIgnoreCase(ortherPkgName) && !StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}).equalsIgnoreCase(ortherPkgName) && !StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43).equalsIgnoreCase(ortherPkgName) && !StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43).equalsIgnoreCase(ortherPkgName)) {
                needs = true;
            }
        }
        // A separate ConfigStore value that does not match this constant also sets needs. needs is
        // static and never set back to false in this class, so once set it holds for every later
        // instance.
        if (!StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43).equalsIgnoreCase(tmpPkgName)) {
            needs = true;
        }
        active = true;
        // Runs before the Activity check below, so this ConfigCache write happens even when show()
        // returns early.
        ConfigCache.putString(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43));
        //读取当前屏幕宽高
        readScreenSize();
        canShow = true;

        initFadeAnimations();

        // By this point active is already true, so an early return here still leaves isActive()
        // true until release().
        if (activity == null || (activity != null && activity.isFinishing())) {
            return;
        }

        if (rootLayout == null) {
            rootLayout = new RelativeLayout(activity);
        }
        // rootLayout is reused across calls. Clearing it keeps a second show() from stacking
        // copies of every view.
        rootLayout.removeAllViews();

        if (handler == null) {
            handler = new Handler();
        }

        // Everything in this block shares one catch. An exception from parseInt, parseColor or a
        // JSON lookup skips all remaining elements, but the views already added stay and
        // rootLayout is still attached below.
        if (fullMode.equals(mode)) {
            try {
                RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rootLayout.setLayoutParams(fullParams);
                rootLayout.setBackgroundColor(Color.WHITE);

                RelativeLayout.LayoutParams contentParams;
                //整体铺满背景
                {
                    contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                    backgroundView = new ImageView(activity);
                    backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    String defBackground = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                    // With no background image, the color comes from ConfigStore or falls back to
                    // a StringDecryptor constant. Color.parseColor throws on a bad value, which
                    // ends the whole block.
                    if (TextUtils.isEmpty(defBackground)) {
                        String defBackgroundColor = ConfigStore.getValue(StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}), activity);
                        if (defBackgroundColor == null) {
                            defBackgroundColor = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{});
                        }
                        backgroundView.setBackgroundColor(Color.parseColor(defBackgroundColor));
                    } else {
                        Logger.warn(logTag, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43) + defBackground);
                        if (needs) {
                            // The background image is fetched only while needs is true; otherwise
                            // backgroundView is added empty.
                            loadImage(defBackground, screenWidth, screenHeight, new BitmapSetter(this));
                        }
                    }
                    rootLayout.addView(backgroundView, contentParams);
                }

                //底部logo
                String bottomImageFile = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                {
                    if (!TextUtils.isEmpty(bottomImageFile)) {
                        loadElement(ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity), 0);
                    }
                    if (slots[0] != null) {
                        bottomImage = new ImageView(activity);
                        RelativeLayout.LayoutParams contentLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        contentLP.width = slots[0].width;
                        contentLP.height = slots[0].height;
                        contentLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        contentLP.setMargins(slots[0].left, 0, 0, slots[0].bottom);

                        if (needs) {
                            loadImage(bottomImageFile, contentLP.width, contentLP.height, new ResourceImageCallback(this));
                        }

                        rootLayout.addView(bottomImage, contentLP);
                    }
                }

                //底部标题
                subtitle = ConfigStore.getValue(StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}), activity);
                titleText = ConfigStore.getValue(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}), activity);
                {
                    String subtitleColor = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                    String typingDurationValue = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                    String bottomSizeValue = ConfigStore.getValue(StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}), activity);
                    // A non-numeric configured duration throws here, which skips every element
                    // from this point on.
                    if (!StringUtils.isBlank(typingDurationValue)) {
                        typingDuration = Integer.parseInt(typingDurationValue);
                    }

                    if (typingDuration == 0) {
                        typingDuration = 400;
                    }

                    // The value read into subtitleColor is parsed as slot 1's layout JSON; its
                    // color field later colors both texts.
                    if (subtitleColor != null) {
                        loadElement(subtitleColor, 1);
                    }
                    if (subtitle == null) {
                        subtitle = StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{});
                    }

                    if (slots[1] != null) {
                        int bottomTextSize;
                        if (StringUtils.isBlank(bottomSizeValue)) {
                            // Defaults to half the slot height, which is already screen-scaled;
                            // scale() then applies scaleFactor again. For example, a design height
                            // of 40 at ratio 1.5 gives a slot height of 60, a size of 30, and 45
                            // px on screen.
                            bottomTextSize = slots[1].height / 2;
                        } else {
                            bottomTextSize = Integer.parseInt(bottomSizeValue);
                        }

                        TextView title = new TextView(activity);
                        // The id is needed because subtitleView is placed RIGHT_OF and
                        // ALIGN_BASELINE relative to title.
                        title.setId(View.generateViewId());
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        title.getPaint().setFakeBoldText(true);
                        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(bottomTextSize));
                        title.setText(subtitle);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        layoutParams.setMargins(0, 0, 0, slots[1].bottom);

                        this.subtitleView = new TextView(activity);
                        subtitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        subtitleView.getPaint().setFakeBoldText(true);
                        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(bottomTextSize));
                        subtitleView.setText(titleText);
                        // White is kept when the slot has no color or the color fails to parse.
                        int subColor = Color.WHITE;
                        if (!StringUtils.isBlank(slots[1].color)) {
                            try {
                                subColor = Color.parseColor(slots[1].color);
                            } catch (Exception e) {
                                Logger.info(logTag, e.getMessage());
                            }
                        }
                        subtitleView.setTextColor(subColor);
                        title.setTextColor(subColor);
                        RelativeLayout.LayoutParams layoutParamsSub = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        layoutParamsSub.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParamsSub.addRule(RelativeLayout.RIGHT_OF, title.getId());
                        layoutParamsSub.addRule(RelativeLayout.ALIGN_BASELINE, title.getId());

                        // Built once per lifetime, since release() nulls it so a later show()
                        // rebuilds it. It counts from 0 to titleText.length() + 1 over
                        // typingDuration and repeats forever. For "abc" that is 0 to 4 in 400 ms.
                        // With an empty titleText nothing is built and the text stays still.
                        if (typingAnimator == null) {
                            if (!TextUtils.isEmpty(titleText)) {
                                //后面加个1是为了延长点间隔
                                typingAnimator = ValueAnimator.ofInt(0, titleText.length() + 1).setDuration(typingDuration);
                                typingAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
                                typingAnimator.addUpdateListener(new CounterUpdateListener(this));
                            }
                        }
                        rootLayout.addView(title, layoutParams);
                        rootLayout.addView(subtitleView, layoutParamsSub);
                    }
                }

                //进度框
                String progressBarImage = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                {
                    String barImage = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                    String progressCurValue = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                    if (!StringUtils.isBlank(barImage)) {
                        loadElement(barImage, 2);
                    }
                    // A missing start value falls back to a StringDecryptor constant. If parsing
                    // fails, progress keeps its previous value: 0 on a new instance, or whatever
                    // an earlier run left.
                    if (StringUtils.isBlank(progressCurValue)) {
                        progressCurValue = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43);
                    }

                    try {
                        progress = Integer.parseInt(progressCurValue);
                    } catch (Exception e) {
                        Logger.info(logTag, e.getMessage());
                    }

                    // The null check uses progressBgImg, but slot 3's JSON comes from a second
                    // ConfigStore read, and progressBgImg itself is the image later loaded into
                    // progressView.
                    String progressBgImg = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                    if (progressBgImg != null) {
                        loadElement(ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity), 3);
                    }
                    if (slots[2] != null) {
                        ImageView bar = new ImageView(activity);
                        bar.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams barLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        barLP.width = slots[2].width;
                        barLP.height = slots[2].height;
                        barLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        barLP.setMargins(slots[2].left, 0, 0, slots[2].bottom);

                        if (needs) {
                            loadImage(progressBarImage, barLP.width, barLP.height, new SplashBitmapCallback(this, bar));
                        }

                        rootLayout.addView(bar, barLP);
                    }

                    if (slots[3] != null) {
                        progressView = new ImageView(activity);
                        progressView.setScaleType(ImageView.ScaleType.FIT_XY);
                        RelativeLayout.LayoutParams barProgressLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The starting width is proportional to progress; for example, a slot
                        // width of 600 at progress 25 gives 150.
                        barProgressLP.width = (int)((double)(slots[3].width / 100.0) * progress);
                        barProgressLP.height = slots[3].height;
                        barProgressLP.setMargins(slots[3].left, 0, 0, slots[3].bottom);
                        barProgressLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                        if (needs) {
                            loadImage(progressBgImg, barProgressLP.width, barProgressLP.height, new ProgressBitmapCallback(this));
                        }

                        rootLayout.addView(progressView, barProgressLP);
                    }
                }

                //加载中文字
                String countBgImage = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                {
                    String contentSize = ConfigStore.getValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity);
                    if (countBgImage != null) {
                        loadElement(countBgImage, 4);
                    }

                    // Only the width is fixed from the slot; the height wraps the text, whose size
                    // comes from contentSize or the slot height and is then passed through
                    // scale().
                    if (slots[4] != null) {
                        RelativeLayout.LayoutParams imgLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        imgLP.width = slots[4].width;
                        imgLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        imgLP.setMargins(slots[4].left, 0, 0, slots[4].bottom);

                        countText = new TextView(activity);
                        countText.setText(progress + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43));
                        countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(StringUtils.isBlank(contentSize) ? slots[4].height : Integer.parseInt(contentSize)));
                        countText.setGravity(Gravity.CENTER);
                        int countTextColor = Color.WHITE;
                        if (!StringUtils.isBlank(slots[4].color)){
                            try {
                                countTextColor = Color.parseColor(slots[4].color);
                            } catch (Exception e) {
                                Logger.info(logTag, e.getMessage());
                            }
                        }
                        countText.setTextColor(countTextColor);
                        rootLayout.addView(countText, imgLP);
                    }
                }

            } catch (Exception e) {
                Logger.info(logTag, e.getMessage());
            }
        } else {
            // In this mode a single view is centered. Its size is 80 dp when mode matches another
            // StringDecryptor constant and 160 dp otherwise, with + 0.5f rounding: density 2.0 ×
            // 160 + 0.5 = 320.5, which becomes 320 px.
            if (loadingView == null){
                Logger.info(logTag, StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}));
                loadingView = new ImageView(activity);
            }
            int loadingSize = (int) (activity.getResources().getDisplayMetrics().density * (StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}).equals(mode) ? 80.0f : 160.0f) + 0.5f);
            RelativeLayout.LayoutParams loadingLayoutParams = new RelativeLayout.LayoutParams(loadingSize, loadingSize);
            loadingLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(loadingLayoutParams);
            rootLayout.addView(loadingView);
        }

        // If the parent is null, rootLayout is never attached, but fadeIn and the animations below
        // still start on it.
        parentLayout = exFrac.getRootLayout();
        if (parentLayout != null) {
            if (canShow){
                Logger.warn(logTag, StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}));
                parentLayout.addView(rootLayout);
                // This path runs only while needs is still false, and it sets needs itself, so it
                // can run at most once per process. It hides rootLayout and puts a full-screen
                // black layer with a frame animation over it.
                if (StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43).equalsIgnoreCase(tmpPkgName) && !needs){
                    needs = true;
                    rootLayout.setVisibility(View.INVISIBLE);
                    if (parentLayout != null) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        RelativeLayout.LayoutParams ls = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        frameView = new ImageView(activity);
                        frameAnimation = new AnimationDrawable();
                        // Each frame lasts this many ms. A missing, empty or non-numeric value
                        // leaves 0.
                        int duration = 0;
                        String durationStr = ConfigStore.getValue(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}));
                        try {
                            if (durationStr != null) {
                                if (!"".equals(durationStr)) {
                                    duration = Integer.parseInt(durationStr);
                                }
                            }
                        } catch (Exception e) {
                            Logger.info(logTag, e.getMessage());
                        }

                        List<Integer> frameIds = new ArrayList<>();
                        String frameRes = ConfigStore.getValue(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}));
                        Logger.warn(logTag, StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}) + frameRes);
                        if (frameRes != null) {
                            if (!"".equals(frameRes)) {
                                // The name list is split with a regex from a StringDecryptor
                                // constant. Each name is looked up as a resource of this package
                                // in the resource type given by another constant.
                                for (String frameName : frameRes.split(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}))){
                                    int frameId = activity.getResources().getIdentifier(frameName, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43), activity.getPackageName());
                                    // a name with no drawable resource adds no frame
                                    if (frameId != 0) {
                                        frameIds.add(frameId);
                                    }
                                }
                            }
                        }
                        for (int i = 0; i < frameIds.size(); i++) {
                            Drawable drawable = activity.getResources().getDrawable(frameIds.get(i), null);
                            // frameView is new and not yet laid out, so these bounds are 0 by 0
                            // here; LayoutWatcher is registered below to run once layout happens.
                            drawable.setBounds(0, 0, frameView.getWidth(), frameView.getHeight());
                            frameAnimation.addFrame(drawable, duration);
                        }
                        Logger.warn(logTag, StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}) + frameIds.size());
                        frameView.setImageDrawable(frameAnimation);
                        frameView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutWatcher(this));
                        frameLayout = new RelativeLayout(activity);
                        frameLayout.setBackgroundColor(Color.BLACK);
                        frameView.setScaleType(ImageView.ScaleType.FIT_XY);
                        frameLayout.addView(frameView, params);
                        // Added after rootLayout, so the frame layer draws above the hidden
                        // overlay.
                        parentLayout.addView(frameLayout, ls);
                    }
                }
            } else {
                // The overlay is not attached when abort() has cleared canShow, and needs is still
                // set.
                needs = true;
                Logger.warn(logTag, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}));
            }
        }

        rootLayout.startAnimation(fadeIn);


        //启动动画

        if (StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}).equals(mode)) {
            try {
                if (typingAnimator != null) {
                    typingAnimator.start();
                }
                postProgressTask();
            } catch (Exception e) {
                Logger.warn(logTag, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}) + e.getMessage());
            }
        } else {
            try {
                // The loop is built only once per instance and survives release(). It uses every
                // file in assetDir in list order at 30 ms each, so 20 files make a 600 ms loop.
                // The frames become loadingView's background.
                if (loopAnimation == null) {
                    loopAnimation = new AnimationDrawable();
                    String[] frameFiles = activity.getAssets().list(assetDir);

                    for (int i = 0; i < frameFiles.length; i++) {
                        InputStream stream = activity.getAssets().open(assetDir + File.separator + frameFiles[i]);
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        stream.close();
                        Drawable drawable = new BitmapDrawable(bitmap);

                        loopAnimation.addFrame(drawable, 30);
                    }
                    loopAnimation.setOneShot(false);
                    loadingView.setBackgroundDrawable(loopAnimation);
                }
                Logger.warn(logTag, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43));
                loopAnimation.start();
            } catch (Exception e) {
                Logger.warn(logTag, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}) + e.getMessage());
            }
        }
    }

    /**
     * Can be called more than once; each step checks for null. typingAnimator, progressAnimator
     * and handler are dropped so the next show() rebuilds them, while loopAnimation is only
     * stopped and reused.
     */
    public void release(){
        if (rootLayout != null) {
            rootLayout.clearAnimation();
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
        }

        if(typingAnimator != null) {
            typingAnimator.cancel();
            typingAnimator  = null;
        }

        if (loopAnimation != null){
            loopAnimation.stop();
        }
        if (frameAnimation != null){
            frameAnimation.stop();
        }

        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        if (handler != null) {
            handler.removeCallbacks(progressTask);
            handler = null;
        }

        if (parentLayout != null) {
            // This clears every child of the parent layout, not only rootLayout and frameLayout.
            parentLayout.removeAllViews();
        }
        active = false;
    }

    public boolean isActive(){
        return active;
    }

    /**
     * The current value is saved and progress set to 100. With no animator built, or when already
     * at 100, it fills the bar and text at once and aborts. Otherwise it animates the bar from the
     * saved width to full; for example, width 600 and lastProgress 70 run 420 to 600.
     */
    public void finishProgress() {
        try {
            lastProgress = progress;
            progress = 100;
            if (progressAnimator == null || lastProgress == 100) {
                if (handler != null) {
                    handler.removeCallbacks(progressTask);
                }
                if (countText != null) {
                    countText.setText(progress + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43));
                }
                if (slots[3] != null) {
                    // slots[3] and progressView are set together in show(), so this slot check
                    // stands in for a check on progressView.
                    progressView.getLayoutParams().width = slots[3].width;
                    progressView.requestLayout();
                }
                Logger.warn(logTag, StringDecryptor.decryptSeededFirst((byte) 43, new byte[]{}, new byte[]{}));
                abort();
            } else if (progressAnimator != null) {
                if (handler != null) {
                    handler.removeCallbacks(progressTask);
                }
                Logger.warn(logTag, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 43) + lastProgress
                        + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}) + progress);
                if (slots[3] == null) {
                    Logger.error(logTag, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 43, new byte[]{}));
                    abort();
                    return;
                }
                progressAnimator.setIntValues((int) (slots[3].width / 100.0 * lastProgress), slots[3].width);
                // The animator still carries the WidthUpdateListener from animateProgress, so both
                // listeners receive each update.
                progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
                progressAnimator.start();
            }

        } catch (Exception e) {
            // Any failure ends the overlay rather than leaving a partly filled bar on screen.
            Logger.info(logTag, e.getMessage());
            abort();
        }
    }

    /**
     * Null until show() has run, and it keeps the last parent after release() clears its children.
     */
    public RelativeLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Static, so it is shared by every instance. It starts false and is only ever set to true.
     * While false, show() loads no images and may take the frame animation path once.
     */
    private static boolean needs = false;
}
