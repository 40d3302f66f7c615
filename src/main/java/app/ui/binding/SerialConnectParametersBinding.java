/*
 * Holds typed references to the views of the serial_connect_parameters layout: baud rate and
 * control flow input fields with their TextInputLayouts; radio groups, radio buttons and labels
 * for data bits, parity and stop bits; connect and reset buttons; a scroll view, a card and an
 * inner layout; and a FrameLayout named noSerialCableStub. Both inflate overloads inflate the
 * layout and pass its root to bind. bind checks all twenty-three ids in alphabetical order of
 * their names and builds the instance only if each one is found. Any missing view ends bind with
 * an exception naming that view's id. The root is stored as a RelativeLayout for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/**
 * View binding class for the layout file
 * {@code R.layout.serial_connect_parameters}
 */
public final class SerialConnectParametersBinding {
  /**
   * Root of the layout after bind's RelativeLayout cast. Named children such as scrollView are
   * separate lookups, not this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reference to the {@code R.id#baud_rate_input_field} view
   */
  @NonNull
  public final AppCompatAutoCompleteTextView baudRateInputField;

  /**
   * Reference to the {@code R.id#baud_rate_input_layout} view
   */
  @NonNull
  public final TextInputLayout baudRateInputLayout;

  /**
   * Reference to the {@code R.id#connect_via_serial} view
   */
  @NonNull
  public final MaterialButton connectViaSerial;

  /**
   * Reference to the {@code R.id#control_flow_input} view
   */
  @NonNull
  public final AppCompatAutoCompleteTextView controlFlowInput;

  /**
   * Reference to the {@code R.id#control_flow_input_layout} view
   */
  @NonNull
  public final TextInputLayout controlFlowInputLayout;

  /**
   * Reference to the {@code R.id#data_bits_label} view
   */
  @NonNull
  public final AppCompatTextView dataBitsLabel;

  /**
   * Reference to the {@code R.id#data_bits_segments} view
   */
  @NonNull
  public final RadioGroup dataBitsSegments;

  /**
   * Reference to the {@code R.id#eight_data_bits} view
   */
  @NonNull
  public final MaterialRadioButton eightDataBits;

  /**
   * Reference to the {@code R.id#even_parity} view
   */
  @NonNull
  public final MaterialRadioButton evenParity;

  /**
   * Reference to the {@code R.id#no_parity} view
   */
  @NonNull
  public final MaterialRadioButton noParity;

  /**
   * Reference to the {@code R.id#no_serial_cable_stub} view
   */
  @NonNull
  public final FrameLayout noSerialCableStub;

  /**
   * Reference to the {@code R.id#odd_parity} view
   */
  @NonNull
  public final MaterialRadioButton oddParity;

  /**
   * Reference to the {@code R.id#one_stop_data_bit} view
   */
  @NonNull
  public final MaterialRadioButton oneStopDataBit;

  /**
   * Reference to the {@code R.id#parity_label} view
   */
  @NonNull
  public final AppCompatTextView parityLabel;

  /**
   * Reference to the {@code R.id#parity_segments} view
   */
  @NonNull
  public final RadioGroup paritySegments;

  /**
   * Reference to the {@code R.id#reset_parameters} view
   */
  @NonNull
  public final MaterialButton resetParameters;

  /**
   * Reference to the {@code R.id#scroll_view} view
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Reference to the {@code R.id#serial_parameters_card_view} view
   */
  @NonNull
  public final MaterialCardView serialParametersCardView;

  /**
   * Reference to the {@code R.id#serial_parameters_layout} view
   */
  @NonNull
  public final ConstraintLayout serialParametersLayout;

  /**
   * Reference to the {@code R.id#seven_data_bits} view
   */
  @NonNull
  public final MaterialRadioButton sevenDataBits;

  /**
   * Reference to the {@code R.id#stop_bits_label} view
   */
  @NonNull
  public final AppCompatTextView stopBitsLabel;

  /**
   * Reference to the {@code R.id#stop_bits_segments} view
   */
  @NonNull
  public final RadioGroup stopBitsSegments;

  /**
   * Reference to the {@code R.id#two_stop_data_bits} view
   */
  @NonNull
  public final MaterialRadioButton twoStopDataBits;

  /**
   * Takes rootView and then the twenty-three children in the same alphabetical order bind finds
   * them. Several parameters share a type: seven MaterialRadioButton, three RadioGroup, three
   * AppCompatTextView, and two each of MaterialButton, TextInputLayout and
   * AppCompatAutoCompleteTextView. Swapping two arguments of the same type would still compile but
   * store views under the wrong field names.
   */
  private SerialConnectParametersBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView baudRateInputField,
      @NonNull TextInputLayout baudRateInputLayout, @NonNull MaterialButton connectViaSerial,
      @NonNull AppCompatAutoCompleteTextView controlFlowInput,
      @NonNull TextInputLayout controlFlowInputLayout, @NonNull AppCompatTextView dataBitsLabel,
      @NonNull RadioGroup dataBitsSegments, @NonNull MaterialRadioButton eightDataBits,
      @NonNull MaterialRadioButton evenParity, @NonNull MaterialRadioButton noParity,
      @NonNull FrameLayout noSerialCableStub, @NonNull MaterialRadioButton oddParity,
      @NonNull MaterialRadioButton oneStopDataBit, @NonNull AppCompatTextView parityLabel,
      @NonNull RadioGroup paritySegments, @NonNull MaterialButton resetParameters,
      @NonNull NestedScrollView scrollView,
      @NonNull MaterialCardView serialParametersCardView,
      @NonNull ConstraintLayout serialParametersLayout,
      @NonNull MaterialRadioButton sevenDataBits, @NonNull AppCompatTextView stopBitsLabel,
      @NonNull RadioGroup stopBitsSegments, @NonNull MaterialRadioButton twoStopDataBits) {
    this.rootView = rootView;
    this.baudRateInputField = baudRateInputField;
    this.baudRateInputLayout = baudRateInputLayout;
    this.connectViaSerial = connectViaSerial;
    this.controlFlowInput = controlFlowInput;
    this.controlFlowInputLayout = controlFlowInputLayout;
    this.dataBitsLabel = dataBitsLabel;
    this.dataBitsSegments = dataBitsSegments;
    this.eightDataBits = eightDataBits;
    this.evenParity = evenParity;
    this.noParity = noParity;
    this.noSerialCableStub = noSerialCableStub;
    this.oddParity = oddParity;
    this.oneStopDataBit = oneStopDataBit;
    this.parityLabel = parityLabel;
    this.paritySegments = paritySegments;
    this.resetParameters = resetParameters;
    this.scrollView = scrollView;
    this.serialParametersCardView = serialParametersCardView;
    this.serialParametersLayout = serialParametersLayout;
    this.sevenDataBits = sevenDataBits;
    this.stopBitsLabel = stopBitsLabel;
    this.stopBitsSegments = stopBitsSegments;
    this.twoStopDataBits = twoStopDataBits;
  }

  /**
   * Returns the RelativeLayout root, not scrollView or serialParametersCardView, so callers
   * attaching the whole screen use this view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). Without a parent, the root receives no layout
   * parameters from a container and is left detached.
   */
  @NonNull
  public static SerialConnectParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so the inflater returns the new root rather
   * than parent. When attachToParent is true, addView then attaches the root, which requires
   * parent to be non-null. bind runs on the new root in both cases.
   */
  @NonNull
  public static SerialConnectParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.serial_connect_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerialConnectParametersBinding bind(@NonNull View rootView) {
    // Id of the lookup in progress. It is left at the failing id when the labelled block is exited
    // with break.
    int id;
    missingId: {
      id = R.id.baud_rate_input_field;
      // findChildViewById's generic result is cast at each assignment. A view found under an id
      // but of another class throws ClassCastException instead of taking the missing-id path.
      AppCompatAutoCompleteTextView baudRateInputField = ViewBindings.findChildViewById(rootView, id);
      if (baudRateInputField == null) {
        break missingId;
      }

      id = R.id.baud_rate_input_layout;
      TextInputLayout baudRateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (baudRateInputLayout == null) {
        break missingId;
      }

      id = R.id.connect_via_serial;
      MaterialButton connectViaSerial = ViewBindings.findChildViewById(rootView, id);
      if (connectViaSerial == null) {
        break missingId;
      }

      id = R.id.control_flow_input;
      AppCompatAutoCompleteTextView controlFlowInput = ViewBindings.findChildViewById(rootView, id);
      if (controlFlowInput == null) {
        break missingId;
      }

      id = R.id.control_flow_input_layout;
      TextInputLayout controlFlowInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlFlowInputLayout == null) {
        break missingId;
      }

      id = R.id.data_bits_label;
      AppCompatTextView dataBitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dataBitsLabel == null) {
        break missingId;
      }

      id = R.id.data_bits_segments;
      // The three RadioGroup lookups and the radio button lookups are each checked independently
      // by id; bind does not check that a button sits inside any particular group.
      RadioGroup dataBitsSegments = ViewBindings.findChildViewById(rootView, id);
      if (dataBitsSegments == null) {
        break missingId;
      }

      id = R.id.eight_data_bits;
      MaterialRadioButton eightDataBits = ViewBindings.findChildViewById(rootView, id);
      if (eightDataBits == null) {
        break missingId;
      }

      id = R.id.even_parity;
      MaterialRadioButton evenParity = ViewBindings.findChildViewById(rootView, id);
      if (evenParity == null) {
        break missingId;
      }

      id = R.id.no_parity;
      MaterialRadioButton noParity = ViewBindings.findChildViewById(rootView, id);
      if (noParity == null) {
        break missingId;
      }

      id = R.id.no_serial_cable_stub;
      // noSerialCableStub is required like every other view, so a root that lacks it fails bind.
      FrameLayout noSerialCableStub = ViewBindings.findChildViewById(rootView, id);
      if (noSerialCableStub == null) {
        break missingId;
      }

      id = R.id.odd_parity;
      MaterialRadioButton oddParity = ViewBindings.findChildViewById(rootView, id);
      if (oddParity == null) {
        break missingId;
      }

      id = R.id.one_stop_data_bit;
      MaterialRadioButton oneStopDataBit = ViewBindings.findChildViewById(rootView, id);
      if (oneStopDataBit == null) {
        break missingId;
      }

      id = R.id.parity_label;
      AppCompatTextView parityLabel = ViewBindings.findChildViewById(rootView, id);
      if (parityLabel == null) {
        break missingId;
      }

      id = R.id.parity_segments;
      RadioGroup paritySegments = ViewBindings.findChildViewById(rootView, id);
      if (paritySegments == null) {
        break missingId;
      }

      id = R.id.reset_parameters;
      MaterialButton resetParameters = ViewBindings.findChildViewById(rootView, id);
      if (resetParameters == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Because of the fixed order, if scroll_view and two_stop_data_bits are both absent, bind
      // stops here and reports scroll_view, never reaching the later lookups.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serial_parameters_card_view;
      MaterialCardView serialParametersCardView = ViewBindings.findChildViewById(rootView, id);
      if (serialParametersCardView == null) {
        break missingId;
      }

      id = R.id.serial_parameters_layout;
      ConstraintLayout serialParametersLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialParametersLayout == null) {
        break missingId;
      }

      id = R.id.seven_data_bits;
      MaterialRadioButton sevenDataBits = ViewBindings.findChildViewById(rootView, id);
      if (sevenDataBits == null) {
        break missingId;
      }

      id = R.id.stop_bits_label;
      AppCompatTextView stopBitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopBitsLabel == null) {
        break missingId;
      }

      id = R.id.stop_bits_segments;
      RadioGroup stopBitsSegments = ViewBindings.findChildViewById(rootView, id);
      if (stopBitsSegments == null) {
        break missingId;
      }

      id = R.id.two_stop_data_bits;
      MaterialRadioButton twoStopDataBits = ViewBindings.findChildViewById(rootView, id);
      if (twoStopDataBits == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root cast means bind must be
      // given a RelativeLayout whose descendants include every id, not a child such as
      // serialParametersLayout.
      return new SerialConnectParametersBinding((RelativeLayout) rootView, baudRateInputField,
          baudRateInputLayout, connectViaSerial, controlFlowInput, controlFlowInputLayout,
          dataBitsLabel, dataBitsSegments, eightDataBits, evenParity, noParity, noSerialCableStub,
          oddParity, oneStopDataBit, parityLabel, paritySegments, resetParameters, scrollView,
          serialParametersCardView, serialParametersLayout, sevenDataBits, stopBitsLabel,
          stopBitsSegments, twoStopDataBits);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with, for
    // example, id/parity_segments.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of every public field, since no instance exists
    // with an unresolved view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
