/*
 * Inflates the lgwifiremoteactivity layout and holds typed references to its remote-control
 * buttons and container layouts. The static inflate method looks up each required view by ID in a
 * fixed order. Only when all are found does it pass the kept ones to the constructor. The first
 * missing view stops the lookup and raises a NullPointerException that names that ID. Some views
 * are checked for presence but not kept as fields, and the object stores nothing beyond view
 * references.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratevio.irRemote.irblaster.tvremote.App_Utilities.TouchpadUtils.Lg_touchpad_view;
import com.bratevio.irRemote.irblaster.tvremote.NativeAdViewbyType;
import com.bratevio.irRemote.irblaster.tvremote.R;

import prefs.PreferenceHelper;

public final class LgWifiRemoteBinding {
  /**
   * Root of the inflated layout. inflate casts the inflated view to RelativeLayout, so the
   * layout's top-level element must be one, or a ClassCastException is thrown.
   */
  public final RelativeLayout rootView;
  /**
   * Digit buttons button0 to button9, each found by the matching R.id in inflate.
   */
  public final AppCompatButton button0;
  public final AppCompatButton button1;
  public final AppCompatButton button2;
  public final AppCompatButton button3;
  public final AppCompatButton button4;
  public final AppCompatButton button5;
  public final AppCompatButton button6;
  public final AppCompatButton button7;
  public final AppCompatButton button8;
  public final AppCompatButton button9;
  /**
   * Control buttons are found by their snake_case IDs, for example buttonChdown from
   * R.id.button_chdown and buttonTurnOff from R.id.button_turnOff.
   */
  public final AppCompatButton buttonBack;
  public final AppCompatButton buttonChdown;
  public final AppCompatButton buttonChup;
  public final AppCompatButton buttonCursordown;
  public final AppCompatButton buttonCursorleft;
  public final AppCompatButton buttonCursorok;
  public final AppCompatButton buttonCursorright;
  public final AppCompatButton buttonCursorup;
  public final AppCompatButton buttonDisconnect;
  public final AppCompatButton buttonForward;
  public final AppCompatButton buttonHome;
  public final AppCompatButton buttonMute;
  public final AppCompatButton buttonNext;
  public final AppCompatButton buttonNumpad;
  public final AppCompatButton buttonPlay;
  public final AppCompatButton buttonPrevious;
  public final AppCompatButton buttonRewind;
  public final AppCompatButton buttonTouchpad;
  public final AppCompatButton buttonTurnOff;
  public final AppCompatButton buttonVoldown;
  public final AppCompatButton buttonVolup;
  /**
   * Container layouts kept from the lookup; each field maps one-to-one to a snake_case ID such as
   * channel_lay or frame_layout.
   */
  public final RelativeLayout channelLay;
  public final RelativeLayout cursorLay;
  public final FrameLayout frameLayout;
  public final ImageView lgRemoteBack;
  public final LinearLayout numberLay;
  public final RelativeLayout volumeLay;

  /**
   * Plain assignment of already-found views with no null checks, so callers other than inflate
   * must pass non-null views themselves. Thirty-one parameters share the type AppCompatButton, so
   * arguments in the wrong order still compile and silently bind the wrong button.
   */
  public LgWifiRemoteBinding(
      RelativeLayout rootView,
      AppCompatButton button0,
      AppCompatButton button1,
      AppCompatButton button2,
      AppCompatButton button3,
      AppCompatButton button4,
      AppCompatButton button5,
      AppCompatButton button6,
      AppCompatButton button7,
      AppCompatButton button8,
      AppCompatButton button9,
      AppCompatButton buttonBack,
      AppCompatButton buttonChdown,
      AppCompatButton buttonChup,
      AppCompatButton buttonCursordown,
      AppCompatButton buttonCursorleft,
      AppCompatButton buttonCursorok,
      AppCompatButton buttonCursorright,
      AppCompatButton buttonCursorup,
      AppCompatButton buttonDisconnect,
      AppCompatButton buttonForward,
      AppCompatButton buttonHome,
      AppCompatButton buttonMute,
      AppCompatButton buttonNext,
      AppCompatButton buttonNumpad,
      AppCompatButton buttonPlay,
      AppCompatButton buttonPrevious,
      AppCompatButton buttonRewind,
      AppCompatButton buttonTouchpad,
      AppCompatButton buttonTurnOff,
      AppCompatButton buttonVoldown,
      AppCompatButton buttonVolup,
      RelativeLayout channelLay,
      RelativeLayout cursorLay,
      FrameLayout frameLayout,
      ImageView lgRemoteBack,
      LinearLayout numberLay,
      RelativeLayout volumeLay) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonBack = buttonBack;
    this.buttonChdown = buttonChdown;
    this.buttonChup = buttonChup;
    this.buttonCursordown = buttonCursordown;
    this.buttonCursorleft = buttonCursorleft;
    this.buttonCursorok = buttonCursorok;
    this.buttonCursorright = buttonCursorright;
    this.buttonCursorup = buttonCursorup;
    this.buttonDisconnect = buttonDisconnect;
    this.buttonForward = buttonForward;
    this.buttonHome = buttonHome;
    this.buttonMute = buttonMute;
    this.buttonNext = buttonNext;
    this.buttonNumpad = buttonNumpad;
    this.buttonPlay = buttonPlay;
    this.buttonPrevious = buttonPrevious;
    this.buttonRewind = buttonRewind;
    this.buttonTouchpad = buttonTouchpad;
    this.buttonTurnOff = buttonTurnOff;
    this.buttonVoldown = buttonVoldown;
    this.buttonVolup = buttonVolup;
    this.channelLay = channelLay;
    this.cursorLay = cursorLay;
    this.frameLayout = frameLayout;
    this.lgRemoteBack = lgRemoteBack;
    this.numberLay = numberLay;
    this.volumeLay = volumeLay;
  }

  /**
   * Returns a binding only when every required lookup succeeds; otherwise it throws
   * NullPointerException rather than returning null.
   */
  public static LgWifiRemoteBinding inflate(LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root is returned detached, so the caller must
    // place rootView into a window or hierarchy itself.
    View rootView = inflater.inflate(R.layout.lgwifiremoteactivity, null, false);
    // Holds the ID of the lookup in progress. Each block sets it before searching, so after a
    // break it names exactly the view that was missing.
    int id;
    // Any break missingId leaves this block and falls through to the exception below. The return
    // inside is reached only if no lookup returned null.
    missingId: {
      // Lookups run in alphabetical order of ID name through the whole method, so when several
      // views are missing, the first one in that order is reported. ad_layout must exist, but it
      // is only a presence check and is not kept.
      id = R.id.ad_layout;
      LinearLayout adLayout = (LinearLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // Each result is cast to its expected type. A view with the right ID but an unrelated class
      // throws ClassCastException here instead of producing the missing-view error.
      id = R.id.button0;
      AppCompatButton button0 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      AppCompatButton button1 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatButton button2 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatButton button3 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      AppCompatButton button4 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      AppCompatButton button5 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      AppCompatButton button6 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      AppCompatButton button7 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      AppCompatButton button8 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      AppCompatButton button9 = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // The named control buttons follow in the same order as the constructor's button parameters
      // after button9.
      id = R.id.button_back;
      AppCompatButton buttonBack = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_chdown;
      AppCompatButton buttonChdown = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonChdown == null) {
        break missingId;
      }

      id = R.id.button_chup;
      AppCompatButton buttonChup = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonChup == null) {
        break missingId;
      }

      // The cursor buttons are checked one after another. If several are missing, only the first
      // in this sequence is named.
      id = R.id.button_cursordown;
      AppCompatButton buttonCursordown = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonCursordown == null) {
        break missingId;
      }

      id = R.id.button_cursorleft;
      AppCompatButton buttonCursorleft = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonCursorleft == null) {
        break missingId;
      }

      id = R.id.button_cursorok;
      AppCompatButton buttonCursorok = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonCursorok == null) {
        break missingId;
      }

      id = R.id.button_cursorright;
      AppCompatButton buttonCursorright = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonCursorright == null) {
        break missingId;
      }

      id = R.id.button_cursorup;
      AppCompatButton buttonCursorup = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonCursorup == null) {
        break missingId;
      }

      id = R.id.button_disconnect;
      AppCompatButton buttonDisconnect = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonDisconnect == null) {
        break missingId;
      }

      id = R.id.button_forward;
      AppCompatButton buttonForward = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonForward == null) {
        break missingId;
      }

      id = R.id.button_home;
      AppCompatButton buttonHome = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.button_mute;
      AppCompatButton buttonMute = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.button_next;
      AppCompatButton buttonNext = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_numpad;
      AppCompatButton buttonNumpad = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonNumpad == null) {
        break missingId;
      }

      id = R.id.button_play;
      AppCompatButton buttonPlay = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_previous;
      AppCompatButton buttonPrevious = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.button_rewind;
      AppCompatButton buttonRewind = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonRewind == null) {
        break missingId;
      }

      // button_touchpad is a separate button from the lg_touchpad view checked later, and both IDs
      // are required.
      id = R.id.button_touchpad;
      AppCompatButton buttonTouchpad = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonTouchpad == null) {
        break missingId;
      }

      id = R.id.button_turnOff;
      AppCompatButton buttonTurnOff = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonTurnOff == null) {
        break missingId;
      }

      id = R.id.button_voldown;
      AppCompatButton buttonVoldown = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonVoldown == null) {
        break missingId;
      }

      id = R.id.button_volup;
      AppCompatButton buttonVolup = (AppCompatButton) PreferenceHelper.findChildViewById(rootView, id);
      if (buttonVolup == null) {
        break missingId;
      }

      // Container layouts are cast to RelativeLayout, so changing this element in the XML to a
      // class outside that hierarchy fails at this cast.
      id = R.id.channel_lay;
      RelativeLayout channelLay = (RelativeLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (channelLay == null) {
        break missingId;
      }

      // close_ad is required but discarded, like ad_layout.
      id = R.id.close_ad;
      ImageView closeAd = (ImageView) PreferenceHelper.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      id = R.id.cursor_lay;
      RelativeLayout cursorLay = (RelativeLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (cursorLay == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The view with ID layout is required but not kept.
      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.lg_remote_back;
      ImageView lgRemoteBack = (ImageView) PreferenceHelper.findChildViewById(rootView, id);
      if (lgRemoteBack == null) {
        break missingId;
      }

      // lg_touchpad must be a Lg_touchpad_view. It is verified here but not exposed, so code that
      // needs it must look it up again from rootView.
      id = R.id.lg_touchpad;
      Lg_touchpad_view lgTouchpad = (Lg_touchpad_view) PreferenceHelper.findChildViewById(rootView, id);
      if (lgTouchpad == null) {
        break missingId;
      }

      // nativead must be a NativeAdViewbyType and is likewise only checked.
      id = R.id.nativead;
      NativeAdViewbyType nativead = (NativeAdViewbyType) PreferenceHelper.findChildViewById(rootView, id);
      if (nativead == null) {
        break missingId;
      }

      id = R.id.number_lay;
      LinearLayout numberLay = (LinearLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (numberLay == null) {
        break missingId;
      }

      // relative1, relative3, relative4 and relative6 are presence checks only; no field holds
      // them.
      id = R.id.relative1;
      RelativeLayout relative1 = (RelativeLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.relative3;
      RelativeLayout relative3 = (RelativeLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (relative3 == null) {
        break missingId;
      }

      id = R.id.relative4;
      RelativeLayout relative4 = (RelativeLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (relative4 == null) {
        break missingId;
      }

      id = R.id.relative6;
      RelativeLayout relative6 = (RelativeLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (relative6 == null) {
        break missingId;
      }

      // txt_ok must be a TextView but is not kept.
      id = R.id.txt_ok;
      TextView txtOk = (TextView) PreferenceHelper.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // volume_lay is the last lookup. Passing it means every required ID was found.
      id = R.id.volume_lay;
      RelativeLayout volumeLay = (RelativeLayout) PreferenceHelper.findChildViewById(rootView, id);
      if (volumeLay == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Only the kept views are passed, and
      // rootView is cast to RelativeLayout here.
      return new LgWifiRemoteBinding((RelativeLayout) rootView, button0, button1, button2, button3,
          button4, button5, button6, button7, button8, button9, buttonBack, buttonChdown, buttonChup,
          buttonCursordown, buttonCursorleft, buttonCursorok, buttonCursorright, buttonCursorup,
          buttonDisconnect, buttonForward, buttonHome, buttonMute, buttonNext, buttonNumpad,
          buttonPlay, buttonPrevious, buttonRewind, buttonTouchpad, buttonTurnOff, buttonVoldown,
          buttonVolup, channelLay, cursorLay, frameLayout, lgRemoteBack, numberLay, volumeLay);
    }
    // Reached only through a break. getResourceName turns the saved int ID into its full resource
    // name, for example one ending in id/button_chup when that button was the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    // getResourceName itself throws Resources.NotFoundException if these resources do not know the
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
