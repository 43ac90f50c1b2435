/*
 * Forwards express-ad events from the Toutiao SDK's TTNativeExpressAd to the owning
 * TTATNativeExpressAd. A click is passed on through notifyClicked. A show fetches the wrapped
 * express ad, wraps it in a WeakReference, registers it with the TTATInitManager under a string
 * key and reports an impression. Both callbacks run a loop whose next step is picked by
 * ToutiaoHelper.getStateCode from a state string. Every step goes through a static helper that
 * acts only when a guard value from another class passes its check.
 */
package com.anythink.network.toutiao;

import android.view.View;

import com.anythink.network.adx.AdSlotBuilderUtil;
import com.anythink.network.directly.DirectlyBuilderHelper;
import com.anythink.network.gdt.AdApiBridge;
import com.anythink.network.gdt.SdkBridgeUtils;
import com.anythink.network.kuaishou.SdkCallAdapter;
import com.anythink.network.kuaishou.KuaishouAdapterHelper;
import com.anythink.network.onlineapi.OnlineApiHelper;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;

final class TTATNativeExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
   /**
    * Fixed input to AdSlotBuilderUtil.decodeString in onAdShow, reached only through
    * getShortTable.
    */
   private static final short[] table = {553, 552, 519, 546, 533, 558, 553, 561, 622, 623};

   /**
    * Owning adapter, set once in the constructor and read back only through getAd.
    */
   final TTATNativeExpressAd nativeExpressAd;

   TTATNativeExpressInteractionListener(TTATNativeExpressAd ad) {
      this.nativeExpressAd = ad;
   }

   @Override
   public final void onAdClicked(View view, int type) {
      // Starting state; each case does one step and sets the next state, and any code that matches
      // no case ends the method.
      String state = "\u06E5\u06DF\u06E8";

      TTATNativeExpressAd ad = null;
      while(true) {
         switch(ToutiaoHelper.getStateCode(state)) {
         case 1751619:
            // notifyClicked casts and calls straight through when its guard passes, so ad must
            // already hold the adapter from the getAd step by this point.
            notifyClicked(ad);
            state = "\u06E5\u06DF\u06E2";
            break;
         case 1752462:
            ad = getAd(this);
            state = "\u06E4\u06E3\u06E2";
            break;
         default:
            return;
         }
      }
   }

   @Override
   public final void onAdShow(View view, int type) {
      // Only case 1749827 returns; an unmatched code falls to default, which reloads the ad and
      // keeps looping, so the method ends only when getStateCode yields 1749827.
      String state = "\u06E6\u06E3\u06E1";

      TTNativeExpressAd expressAd = null;
      TTATInitManager manager = null;
      TTATNativeExpressAd ad = null;
      String text = null;
      WeakReference reference = null;
      short[] encoded = null;

      while(true) {
         switch(ToutiaoHelper.getStateCode(state)) {
         case 56444:
            ad = getAd(this);
            state = "\u06E0\u06E0\u06E3";
            break;
         case 1746844:
            expressAd = getExpressAd(ad);
            state = "\u06E0\u06E7\u06E7";
            break;
         case 1747683:
            text = getShowId(ad);
            state = "\u06E1\u06E2";
            break;
         case 1747775:
            manager = DirectlyBuilderHelper.getInitManager();
            state = "\u06E4\u06E0";
            break;
         case 1747904:
            // A WeakReference does not keep the SDK ad reachable for the registry; its referent is
            // null if getExpressAd's guard failed.
            reference = new WeakReference<>(expressAd);
            state = "\u06E5\u06E1\u06E3";
            break;
         case 1749827:
            return;
         case 1751587:
            encoded = getShortTable();
            state = "\u06E8\u06E5\u06E6";
            break;
         case 1752519:
            // The key is whatever text holds at this point: the show id, the network name or the
            // decoded string, depending on the step order getStateCode produces.
            registerReference(manager, text, reference);
            state = "\u06E8\u06E3\u06DF";
            break;
         case 1753481:
            notifyImpression(ad);
            state = "\u06E2\u06E7\u06E8";
            break;
         case 1753540:
            text = getNetworkName();
            state = "\u06E4\u06E2\u06E1";
            break;
         case 1755460:
            ad = getAd(this);
            state = "\u06E6\u06E1\u06E4";
            break;
         case 1755529:
            // Decodes ten entries from offset 0 of the table with key 582; encoded is still null
            // if getShortTable's guard did not pass.
            text = AdSlotBuilderUtil.decodeString(encoded, 0, 10, 582);
            state = "\u06E0\u06E3\u06E2";
            break;
         default:
            ad = getAd(this);
            state = "\u06DF\u06E4\u06E1";
         }
      }
   }

   /**
    * No action on render failure; the message and code are dropped.
    */
   @Override
   public final void onRenderFail(View view, String message, int code) {
   }

   /**
    * Render success is ignored too, including the reported width and height.
    */
   @Override
   public final void onRenderSuccess(View view, float width, float height) {
   }

   // Each accessor below does its work only when the guard value passes; otherwise it yields null or nothing.
   public static String getShowId(Object target) {
      // Starts at 49, moves to 123 only for a positive guard, and 14 ends the loop; for example,
      // guard 0 returns null without touching target.
      byte state = 49;
      int guard = AdSlotBuilderUtil.getGuardValue();
      String showId = null;

      while(true) {
         switch(state) {
         case 49:
            state = guard > 0 ? (byte) 123 : (byte) 14;
            break;
         case 123:
            showId = ((TTATNativeExpressAd)target).getShowId();
            state = 14;
            break;
         default:
            return showId;
         }
      }
   }

   public static TTNativeExpressAd getExpressAd(Object target) {
      byte state = 49;
      int guard = AdApiBridge.getGuardValue();
      TTNativeExpressAd expressAd = null;

      while(true) {
         switch(state) {
         case 49:
            state = guard > 0 ? (byte) 123 : (byte) 14;
            break;
         case 123:
            expressAd = ((TTATNativeExpressAd)target).nativeAd;
            state = 14;
            break;
         default:
            return expressAd;
         }
      }
   }

   public static short[] getShortTable() {
      byte state = 49;
      int guard = SdkCallAdapter.getGuardValue();
      short[] result = null;

      while(true) {
         switch(state) {
         case 49:
            // Unlike the other helpers, this one needs a negative guard; a guard of 0 or above
            // returns null.
            state = guard < 0 ? (byte) 121 : (byte) 14;
            break;
         case 121:
            result = table;
            state = 14;
            break;
         default:
            return result;
         }
      }
   }

   public static void notifyClicked(Object target) {
      byte state = 49;
      int guard = SdkBridgeUtils.getGuardValue();

      while(true) {
         switch(state) {
         case 49:
            // Zero also passes here, so guard 0 still forwards the click.
            state = guard >= 0 ? (byte) 77 : (byte) 14;
            break;
         case 77:
            ((TTATNativeExpressAd)target).notifyAdClicked();
            state = 14;
            break;
         default:
            return;
         }
      }
   }

   public static TTATNativeExpressAd getAd(Object listener) {
      byte state = 49;
      int guard = AdSlotBuilderUtil.getGuardValue();
      TTATNativeExpressAd ad = null;

      while(true) {
         switch(state) {
         case 49:
            state = guard > 0 ? (byte) 112 : (byte) 14;
            break;
         case 112:
            // Casts its argument, so callers must pass a TTATNativeExpressInteractionListener; a failed guard
            // returns null instead.
            ad = ((TTATNativeExpressInteractionListener)listener).nativeExpressAd;
            state = 14;
            break;
         default:
            return ad;
         }
      }
   }

   public static String getNetworkName() {
      byte state = 49;
      int guard = OnlineApiHelper.getGuardValue();
      String name = null;

      while(true) {
         switch(state) {
         case 49:
            state = guard > 0 ? (byte) 112 : (byte) 14;
            break;
         case 112:
            // Reads the static network name from TTATNativeExpressAd; a guard of 0 or below yields
            // null.
            name = TTATNativeExpressAd.getNetworkName();
            state = 14;
            break;
         default:
            return name;
         }
      }
   }

   public static void notifyImpression(Object target) {
      byte state = 49;
      int guard = AdSlotBuilderUtil.getGuardValue();

      while(true) {
         switch(state) {
         case 49:
            // The guard must be positive here, so zero suppresses the impression even though it
            // would still allow a click.
            state = guard > 0 ? (byte) 13 : (byte) 14;
            break;
         case 13:
            ((TTATNativeExpressAd)target).notifyAdImpression();
            state = 14;
            break;
         default:
            return;
         }
      }
   }

   public static void registerReference(Object manager, Object key, Object reference) {
      byte state = 49;
      int guard = KuaishouAdapterHelper.getGuardValue();

      while(true) {
         switch(state) {
         case 49:
            // Stores the reference under the string key through registerAdReference; nothing is stored
            // when the guard is zero or negative.
            state = guard > 0 ? (byte) 13 : (byte) 14;
            break;
         case 13:
            ((TTATInitManager)manager).registerAdReference((String)key, (WeakReference)reference);
            state = 14;
            break;
         default:
            return;
         }
      }
   }
}
