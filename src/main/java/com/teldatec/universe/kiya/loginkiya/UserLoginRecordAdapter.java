/*
 * Lists saved login accounts for the account popup, reversing the given list so its last entries
 * come first. A tap on a row's name is forwarded to the callback, which in the login activity
 * fills the form.
 */
package com.teldatec.universe.kiya.loginkiya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity;
import com.teldatec.universe.kiya.R;

import java.util.Collections;
import java.util.List;

public class UserLoginRecordAdapter extends RecyclerView.Adapter<UserLoginRecordAdapter.ViewHolder> {

    public Context mContext;
    public List<AppUserLoginKiyaEntity> userData;
    public IClickLoginRecordAccountKiya iClickLoginRecordAccountKiya;

    /**
     * Collections.reverse works in place, so the caller's own list is reordered too; a null list
     * gives zero rows.
     */
    public UserLoginRecordAdapter(Context context, List<AppUserLoginKiyaEntity> data, IClickLoginRecordAccountKiya clickLoginRecordAccountKiya) {
        this.mContext = context;
        this.iClickLoginRecordAccountKiya = clickLoginRecordAccountKiya;
        this.userData = data;
        if (userData != null) {
            Collections.reverse(userData);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.em, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppUserLoginKiyaEntity userBean = userData.get(position);
        String userName = userBean.getUserName();
        holder.tvRecord.setText(userName);
        // The listener captures the entity bound to this row, so the callback gets that record
        // rather than one looked up by position at tap time.
        holder.tvRecord.setOnClickListener(v -> iClickLoginRecordAccountKiya.clickLoginRecord(userBean));
    }


    @Override
    public int getItemCount() {
        return userData == null ? 0 : userData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRecord;

        public ViewHolder(View itemV) {
            super(itemV);
            tvRecord = (TextView) itemV.findViewById(R.id.a3j);
        }
    }

    /**
     * UserLoginKiyaActivity implements this as clickLoginRecord.
     */
    public interface IClickLoginRecordAccountKiya {
        void clickLoginRecord(AppUserLoginKiyaEntity recordAccount);
    }
}
