/*
 * Opens a date picker prefilled from a "day/month/year" birthday string. When the user picks a
 * date, it writes the formatted date into the given text view, shows a toast and sends the new
 * birthday as a time value in a user-info update. Dates from the Unix epoch up to the present can
 * be chosen.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.entity.UserInfoKiyaParams;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class UserInfoChangesKiyaDialog {
    public void showDatePickerKiya(Activity contextKiya, String birthdayKiya, TextView tv) {
        Calendar c = Calendar.getInstance();
        // These defaults are used when the string cannot be parsed. Any failure, such as a null
        // string, fewer than three parts or non-numeric text, is swallowed, and fields already
        // parsed before the failure are kept.
        int year = 2000, month = 1, day = 1;
        try {
            String[] birDates = birthdayKiya.split("/");
            if (birDates.length > 0) {
                year = Integer.parseInt(birDates[2]);
                // The picker takes months counted from zero, so "25/12/1990" gives year 1990,
                // month 11, day 25.
                month = Integer.parseInt(birDates[1]) - 1;
                day = Integer.parseInt(birDates[0]);
            }
        } catch (Exception ignored) {
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(contextKiya, R.style.a3j, (view, y, m, dayOfMonth) -> {
            c.set(Calendar.YEAR, y);
            c.set(Calendar.MONTH, m);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The text is written back in the same day/month/year shape with two-digit day and
            // month; picking day 5 of month index 2 in 2001 yields "05/03/2001".
            tv.setText(
                    String.format(Locale.US, "%02d", dayOfMonth) + "/" +
                            String.format(Locale.US, "%02d", m + 1) + "/" +
                            y
            );
            UserInfoKiyaParams paramsKiya = new UserInfoKiyaParams();
            // The birthday is parsed back from the text just written, using the matching
            // dd/MM/yyyy pattern, so the format here and above must stay in step.
            paramsKiya.setBirthday(TimeKiyaUtils.getLongTime(tv.getText().toString().trim(), new SimpleDateFormat("dd/MM/yyyy")));
            ToastUtils.show(contextKiya.getString(R.string.ij));
            NetRequestKiyaUtils.getInstance().upDateUserInfo(paramsKiya);
        }, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(0);
        datePickerDialog.show();
    }
}
