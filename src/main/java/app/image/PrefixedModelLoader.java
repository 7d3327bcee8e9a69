/*
 * Single ModelLoader class in which `kind` selects the accepted model string and the fetcher built
 * for it. Kinds 0 and 1 take "alarm-img:" strings and build StreamFetcher with the same variant
 * number. Kind 2 takes vendor-eu.oss image URLs and builds DeviceTypeDataFetcher. Kind 3 takes
 * "redirect-ali-user:" strings and builds AliOssDataFetcher. Kind 4 takes "device-sn:" strings and
 * builds DeviceTypeFetcher. handles and buildLoadData must agree kind by kind, because Glide only
 * builds load data for models that handles accepted. For any other kind, handles accepts only null
 * and buildLoadData always throws.
 */
package app.image;

import app.text2.MiscUtils;

import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoader;
public final class PrefixedModelLoader implements ModelLoader {
    public static final int DEFAULT_KIND = 0;
    public static final int FALLBACK_KIND = 0;
    public final int kind;

    public PrefixedModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object model) {
        // The result starts as true and is cleared when the model fails the test for its kind.
        boolean z = true;
        switch (kind) {
            case 0: {
                // The model is cast to String without a check, so a non-String model throws
                // ClassCastException before any test runs.
                String url = (String) model;
                if (TextUtils.isEmpty(url) || !url.startsWith("alarm-img:")) {
                    z = false;
                }
                return z;
            }
            case 1: {
                String url = (String) model;
                if (TextUtils.isEmpty(url) || !url.startsWith("alarm-img:")) {
                    z = false;
                }
                return z;
            }
            case 2: {
                String url = (String) model;
                if (TextUtils.isEmpty(url) || !url.contains("vendor-eu.oss") || (!url.contains(".png") && !url.contains(".jpg"))) {
                    z = false;
                }
                return z;
            }
            case 3: {
                String url = (String) model;
                if (TextUtils.isEmpty(url) || !url.startsWith("redirect-ali-user:")) {
                    z = false;
                }
                return z;
            }
            case 4: {
                String url = (String) model;
                if (TextUtils.isEmpty(url) || !url.startsWith("device-sn:")) {
                    z = false;
                }
                return z;
            }
            default: {
                if (model == null) {
                    return true;
                }
                throw new ClassCastException();
            }
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (kind) {
            case 0: {
                String str = (String) model;
                UrlPathKey urlKey = new UrlPathKey(str);
                // The cache key wraps the full model string including its prefix, and the fetcher
                // variant matches this loader's kind.
                return new LoadData(urlKey, new StreamFetcher(0));
            }
            case 1: {
                String str = (String) model;
                UrlPathKey urlKey = new UrlPathKey(str);
                return new LoadData(urlKey, new StreamFetcher(1));
            }
            case 2: {
                String str = (String) model;
                GlideUrl urlModel = new GlideUrl(str);
                // The same GlideUrl serves as the cache key and is passed to the fetcher along
                // with the raw string.
                return new LoadData(urlModel, new DeviceTypeDataFetcher(options, urlModel, str));
            }
            case 3: {
                // 18 is the length of "redirect-ali-user:", so "redirect-ali-user:abc" becomes
                // "abc". The cache key and the fetcher both receive the stripped string.
                String str = ((String) model).substring(18);
                UrlPathKey urlKey = new UrlPathKey(str);
                return new LoadData(urlKey, new AliOssDataFetcher(this, str));
            }
            case 4: {
                // 10 is the length of "device-sn:", so "device-sn:SN01" leaves "SN01" for both the
                // GlideUrl key and the fetcher.
                String str = ((String) model).substring(10);
                GlideUrl urlModel = new GlideUrl(str);
                return new LoadData(urlModel, new DeviceTypeFetcher(str, options));
            }
            default: {
                throw MiscUtils.classCastForObject(model);
            }
        }
    }
}
