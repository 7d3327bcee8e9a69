/*
 * Checks handler collections held by this collector and by an ActionHost before a value or a name
 * is handled. Each check reads the host's same-named field first and this collector's second. It
 * throws the exception MiscUtils.classCastForIteratorNext builds as soon as either list has an
 * element, so a check returns normally only when both are null or empty. formatValue first
 * produces the value to write: numbers and booleans become text when WriteNonStringValueAsString
 * is on, and other values may go through StringCodec.encode.
 */
package app.devicecontrol;

import app.codec.StringCodec;
import app.style.StyleAttrs;
import app.text2.MiscUtils;
import com.alibaba.fastjson.serializer.SerializerFeature;
import ui.overlay.AiTypeHolder;

import java.text.DecimalFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class BaseCollector {

    public final ArrayList handlers;
    public final ArrayList extraHandlers;
    public final ArrayList unconsumedHandlers;
    public final AbstractCollection valueHandlers;
    public final Object nameHandlers;
    /**
     * These three are not final and neither constructor branch sets them, so they start null.
     * checkUnconsumedParent and formatValue read parentHandlers and owner as ArrayList.
     */
    public Object parentHandlers;
    public Object owner;
    public Object target;

    /**
     * Mode 1 creates empty collections: valueHandlers as an insertion-ordered LinkedHashSet,
     * nameHandlers as an AiTypeHolder and the rest as ArrayLists. Any other mode leaves them all
     * null, and the checks skip null fields.
     */
    public BaseCollector(int i) {
        if (i != 1) {
            this.handlers = null;
            this.extraHandlers = null;
            this.unconsumedHandlers = null;
            this.valueHandlers = null;
            this.nameHandlers = null;
            this.parentHandlers = null;
            this.target = null;
            this.owner = null;
        } else {
            this.valueHandlers = new LinkedHashSet();
            this.nameHandlers = new AiTypeHolder(1);
            this.handlers = new ArrayList();
            this.extraHandlers = new ArrayList();
            this.unconsumedHandlers = new ArrayList();
        }
    }

    /**
     * When this collector was built with a mode other than 1, its own list is null, so only the
     * host's unconsumedHandlers can cause a throw.
     */
    public void checkUnconsumed(ActionHost actionHost) {
        ArrayList arrayList = actionHost.unconsumedHandlers;
        if (arrayList != null) {
            Iterator iterator = arrayList.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
        ArrayList arrayList2 = this.unconsumedHandlers;
        if (arrayList2 != null) {
            Iterator iterator = arrayList2.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
    }

    /**
     * Uses the same pattern over parentHandlers, cast to ArrayList on both sides. A null field
     * passes.
     */
    public void checkUnconsumedParent(ActionHost actionHost) {
        ArrayList arrayList = (ArrayList) actionHost.parentHandlers;
        if (arrayList != null) {
            Iterator iterator = arrayList.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
        ArrayList arrayList2 = (ArrayList) this.parentHandlers;
        if (arrayList2 != null) {
            Iterator iterator = arrayList2.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
    }

    /**
     * A null obj is returned unchanged after the checks. Example with the feature on: 3.14159 with
     * a property format of "0.00" gives "3.14" through DecimalFormat, and true gives "true". A
     * number with no property or no format falls back to toString.
     */
    public Object formatValue(ActionHost actionHost, FieldInfo beanPropertyDefinition, Object obj, int i) {
        boolean formatted = false;
        if (obj != null) {
            SerializerFeature mapperFeature = SerializerFeature.WriteNonStringValueAsString;
            // The feature counts as on when it is set in the host's settings flags or in i, or
            // when the property's StyleAttrs features carry its mask bit.
            if (SerializerFeature.isEnabled(actionHost.settings.flags, i, mapperFeature) || (beanPropertyDefinition != null && (((StyleAttrs) beanPropertyDefinition.attrs).features & mapperFeature.mask) != 0)) {
                boolean isNumber = obj instanceof Number;
                // numbers and booleans are written as strings; such values skip the string encoding below
                if (isNumber || obj instanceof Boolean) {
                    String str = null;
                    if (isNumber && beanPropertyDefinition != null) {
                        str = (String) beanPropertyDefinition.format;
                    }
                    obj = str != null ? new DecimalFormat(str).format(obj) : obj.toString();
                    formatted = true;
                }
            }
            // obj is cast to String before StringCodec.encode, so this branch expects a string
            // value.
            if (!formatted && beanPropertyDefinition != null && ((StyleAttrs) beanPropertyDefinition.attrs).encodeStrings) {
                obj = StringCodec.encode((String) obj);
            }
        }
        // Four lists are checked in order: host valueHandlers, this valueHandlers, host owner,
        // this owner. An element in any of them throws instead of returning the formatted value.
        ArrayList arrayList = (ArrayList) actionHost.valueHandlers;
        if (arrayList != null) {
            Iterator iterator = arrayList.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
        AbstractCollection arrayList2 = this.valueHandlers;
        if (arrayList2 != null) {
            Iterator iterator = arrayList2.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
        ArrayList arrayList3 = (ArrayList) actionHost.owner;
        if (arrayList3 != null) {
            Iterator iterator = arrayList3.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
        ArrayList arrayList4 = (ArrayList) this.owner;
        if (arrayList4 != null) {
            Iterator iterator = arrayList4.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
        return obj;
    }

    /**
     * Checks the host's nameHandlers and then this collector's, each cast to ArrayList, under the
     * same throw-on-first-element rule.
     */
    public void verifyName(ActionHost actionHost, String str) {
        ArrayList arrayList = (ArrayList) actionHost.nameHandlers;
        if (arrayList != null) {
            Iterator iterator = arrayList.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
        ArrayList arrayList2 = (ArrayList) this.nameHandlers;
        if (arrayList2 != null) {
            Iterator iterator = arrayList2.iterator();
            if (iterator.hasNext()) {
                throw MiscUtils.classCastForIteratorNext(iterator);
            }
        }
    }
}
