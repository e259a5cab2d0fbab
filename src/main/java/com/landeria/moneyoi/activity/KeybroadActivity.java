/*
 * Runs a four-digit passcode keypad with two modes, chosen by whether a pin is stored in
 * preferences. Taps go from onClick, which maps each key to a digit, to appendDigit, which buffers
 * the digit and reveals one of four indicator views. The fourth digit triggers handlePinEntry.
 * With a stored pin, the entry is checked against it and a match removes it; without one, the pin
 * must be typed twice identically before it is saved. Both success paths send the "action.get.pin"
 * broadcast and close the screen with a slide-back transition.
 */
package com.landeria.moneyoi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeria.moneyoi.R;
import com.landeria.moneyoi.utils.AppHelper;

import es.dmoral.toasty.Toasty;

public class KeybroadActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.view_hide_one)
    View viewHineOne;
    /**
     * Number of digits now in pinBuffer, from 0 to 4. It also picks which indicator view is shown
     * or hidden next.
     */
    int digitCount;
    /**
     * Pin from the first full entry while a new one is being set. It is null until then and is
     * kept after a mismatched repeat, so the next entry is compared with it again.
     */
    String firstPin;
    @BindView(R.id.view_hide_two)
    View viewHineTwo;
    @BindView(R.id.view_hide_three)
    View viewHineThree;
    @BindView(R.id.view_hide_four)
    View viewHineFour;
    @BindView(R.id.txt_zero)
    TextView txt_zero;
    @BindView(R.id.txt_one)
    TextView txt_one;
    @BindView(R.id.txt_two)
    TextView txt_two;
    @BindView(R.id.txt_three)
    TextView txt_three;
    @BindView(R.id.txt_four)
    TextView txt_four;
    @BindView(R.id.txt_five)
    TextView txt_five;
    @BindView(R.id.txt_six)
    TextView txt_six;
    @BindView(R.id.txt_seven)
    TextView txt_seven;
    @BindView(R.id.txt_eight)
    TextView txt_eight;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    @BindView(R.id.txt_nice)
    TextView txt_nice;
    @BindView(R.id.image_clear)
    ImageView image_clear;
    @BindView(R.id.image_back)
    ImageView image_back;
    /**
     * Digits typed so far. Its length always equals digitCount.
     */
    StringBuilder pinBuffer = new StringBuilder();

    private void handlePinEntry() {
        // An absent or empty stored value means no pin is set, so the setup branch runs.
        String savedPin = AppHelper.getStringPref("code_pin", this, "code_pin");
        if (savedPin != null && savedPin.length() > 0) {
            //Re check pin ma da dat
            if (pinBuffer.toString().equalsIgnoreCase(savedPin)) {
                // A correct entry clears the stored pin by saving an empty string, which sends the
                // next visit into the setup branch.
                AppHelper.saveStringPref("code_pin", "", this, "code_pin");
                sendBroadcast(new Intent("action.get.pin"));
                onBackPressed();
            } else {
                // A wrong pin empties the entry and hides all indicators so the user can retry at
                // once.
                digitCount = 0;
                pinBuffer.setLength(0);
                resetPinEntry();
                Toasty.error(KeybroadActivity.this, getResources().getString(R.string.st_code_pin_wrong), 0, true).show();
            }
        } else {
            if (firstPin == null || firstPin.length() <= 0) {
                //Nhap lan 1
                txt_desc.setText(getResources().getString(R.string.st_code_enter));
                firstPin = pinBuffer.toString();
                resetPinEntry();
            } else {
                // Example: if the first entry is 1234 and the repeat is 1243, the error shows and
                // the keypad clears with firstPin still 1234. A later repeat of 1234 saves it.
                if (!firstPin.equalsIgnoreCase(pinBuffer.toString())) {
                    Toasty.error(KeybroadActivity.this, getResources().getString(R.string.st_code_pin_repeat), 0, true).show();
                    resetPinEntry();
                } else {
                    Toasty.success(KeybroadActivity.this, getResources().getString(R.string.st_code_pin_sucess), 0, true).show();
                    // Only the confirmed pin is persisted, under the same key and preferences name
                    // that are read above.
                    AppHelper.saveStringPref("code_pin", firstPin, this, "code_pin");
                    sendBroadcast(new Intent("action.get.pin"));
                    onBackPressed();
                }
            }
        }

    }

    /**
     * Returns to the empty state: count zero, buffer empty, all four indicators hidden. It runs
     * after each full entry that does not close the screen, so digitCount never stays at 4.
     */
    private void resetPinEntry() {
        digitCount = 0;
        pinBuffer.setLength(0);
        viewHineOne.setVisibility(View.INVISIBLE);
        viewHineTwo.setVisibility(View.INVISIBLE);
        viewHineThree.setVisibility(View.INVISIBLE);
        viewHineFour.setVisibility(View.INVISIBLE);
    }

    /**
     * Appends a digit, reveals the indicator at position digitCount, then advances the count. For
     * example, with "12" entered (count 2), tapping 3 gives "123", shows the third indicator and
     * sets the count to 3. At count 3 the digit completes the pin, so the fourth indicator is
     * shown before handlePinEntry checks it. At count 4 or more the tap is ignored.
     */
    private void appendDigit(int digit) {
        View v;
        if (digitCount == 0) {
            pinBuffer.append("" + digit);
            digitCount++;
            v = viewHineOne;
        } else if (digitCount == 1) {
            pinBuffer.append("" + digit);
            digitCount++;
            v = viewHineTwo;
        } else if (digitCount == 2) {
            pinBuffer.append("" + digit);
            digitCount++;
            v = viewHineThree;
        } else if (digitCount == 3) {
            pinBuffer.append("" + digit);
            digitCount++;
            v = viewHineFour;
            v.setVisibility(View.VISIBLE);
            handlePinEntry();
            return;
        } else {
            return;
        }
        v.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-back animation is applied after the activity starts finishing. This covers the
        // back key and both success paths that call this method.
        AppHelper.slideBackTransition(this);
    }

    @Override
    public void onClick(View view) {
        int digit;
        // Each of the ten keypad views maps to one digit; the view bound as txt_nice gives 9.
        switch (view.getId()) {
            case R.id.txt_zero:
                digit = 0;
                break;
            case R.id.txt_one:
                digit = 1;
                break;
            case R.id.txt_two:
                digit = 2;
                break;
            case R.id.txt_three:
                digit = 3;
                break;
            case R.id.txt_four:
                digit = 4;
                break;
            case R.id.txt_five:
                digit = 5;
                break;
            case R.id.txt_six:
                digit = 6;
                break;
            case R.id.txt_seven:
                digit = 7;
                break;
            case R.id.txt_eight:
                digit = 8;
                break;
            case R.id.txt_nice:
                digit = 9;
                break;
            case R.id.image_clear:
                // Clear removes only the last digit, at index digitCount minus one, and hides the
                // matching indicator. With "12" (count 2) it deletes index 1, leaving "1" and
                // hiding the second indicator. At count 0 it does nothing.
                if (digitCount == 1) {
                    pinBuffer.deleteCharAt(0);
                    digitCount--;
                    viewHineOne.setVisibility(View.INVISIBLE);
                } else if (digitCount == 2) {
                    pinBuffer.deleteCharAt(1);
                    digitCount--;
                    viewHineTwo.setVisibility(View.INVISIBLE);
                } else if (digitCount == 3) {
                    pinBuffer.deleteCharAt(2);
                    digitCount--;
                    viewHineThree.setVisibility(View.INVISIBLE);
                }
                return;
            default:
                return;
        }
        appendDigit(digit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keybroad);
        // Binding must run after setContentView so the bound views exist before the listeners
        // below are attached.
        ButterKnife.bind(this);
        txt_desc.setText(getResources().getString(R.string.st_please_passcode));
        txt_zero.setOnClickListener(this);
        txt_one.setOnClickListener(this);
        txt_two.setOnClickListener(this);
        txt_three.setOnClickListener(this);
        txt_four.setOnClickListener(this);
        txt_five.setOnClickListener(this);
        txt_six.setOnClickListener(this);
        txt_seven.setOnClickListener(this);
        txt_eight.setOnClickListener(this);
        txt_nice.setOnClickListener(this);
        image_clear.setOnClickListener(this);
        // The back image closes the screen through onBackPressed, so it also gets the slide-back
        // transition.
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
