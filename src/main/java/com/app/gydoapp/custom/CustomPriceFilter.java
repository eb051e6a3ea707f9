/*
 * Makes an EditText treat typed digits as an amount in cents. After each insertion, the text with
 * its decimal point removed is read as a whole number of cents and rewritten with exactly two
 * decimals, cursor placed at the end. The watcher detaches itself around its own setText so the
 * rewrite does not trigger it again.
 */
package com.app.gydoapp.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.app.gydoapp.utils.AppUtils;
import com.app.gydoapp.utils.Debug;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CustomPriceFilter {

    private final EditText etCustomAmount;
    /**
     * Always prints two decimals; input shifted two places from a whole number never needs
     * rounding.
     */
    DecimalFormat df = new DecimalFormat("0.00");


    public CustomPriceFilter(EditText etCustomAmount) {
        this.etCustomAmount = etCustomAmount;
        df.setMaximumFractionDigits(2);
        etCustomAmount.addTextChangedListener(textWatcher);

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // count is zero for pure deletions, so backspacing leaves the text unformatted until
            // the next insertion.
            if (count > 0 && AppUtils.isNotEmpty(s.toString())) {

                // Treat the typed digits as cents and reformat as a two-decimal amount
                String ss = s.toString();
                String ans;
                if (ss.contains(".")) {
                    // Text ending in a point, such as "12.", splits into one part and is left as
                    // typed.
                    String split[] = ss.split("\\.");
                    int ln = split.length;
                    if (ln >= 2) {
                        // Typing 4 after "0.12" gives "0.124", which becomes 124 cents and is
                        // rewritten as "1.24".
                        BigDecimal b = new BigDecimal(ss.replace(".", ""));
                        ans = df.format(b.movePointLeft(2));
                        Debug.e("CustomFilter1", s + "--->" + ans);
                        // Without detaching first, setText would fire this watcher again on its
                        // own output.
                        etCustomAmount.removeTextChangedListener(this);
                        etCustomAmount.setText(ans);
                        etCustomAmount.setSelection(ans.length());
                        etCustomAmount.addTextChangedListener(this);
                    }
                } else {

                    // A first digit "5" becomes 5 cents, shown as "0.05".
                    BigDecimal b = new BigDecimal(ss);
                    ans = df.format(b.movePointLeft(2));
                    Debug.e("CustomFilter1", s + "--->" + ans);
                    etCustomAmount.removeTextChangedListener(this);
                    etCustomAmount.setText(ans);
                    etCustomAmount.setSelection(ans.length());
                    etCustomAmount.addTextChangedListener(this);
                }


            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
