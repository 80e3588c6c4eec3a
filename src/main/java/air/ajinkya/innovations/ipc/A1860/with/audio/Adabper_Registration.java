/*
 * Binds a list of registration beans to list rows, one row per bean, filling four text views with
 * title, description, heading and numeric id. The constructor keeps the caller's list reference,
 * and getCount and getView read it directly, so a caller that filters passes a new list in a new
 * adapter. Rows are recycled through a holder stored as each row's tag.
 */
package air.ajinkya.innovations.ipc.A1860.with.audio;

import air.ajinkya.innovations.ipc.A1860.with.audio.Bean.Bean_Registration;
import air.ajinkya.innovations.ipc.A1860.with.audio.Bean.DB_Registration;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Adabper_Registration extends BaseAdapter {

    private List<Bean_Registration> myList;
    private Activity act;
    private ArrayList<Bean_Registration> arrayReq = new ArrayList<>();
    DB_Registration dbr;

    public Adabper_Registration(Activity act, ArrayList<Bean_Registration> arrayReq) {
        super();
        this.act = act;
        this.arrayReq = arrayReq;
        dbr = new DB_Registration(act);
    }

    @Override
    public int getCount() {
        return arrayReq.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the bean's database id, not its position in the list.
        return arrayReq.get(position).getRgeID();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = act.getLayoutInflater();
        // Inflating and looking up the views happens only for a fresh row; a recycled row brings
        // its holder back through its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row1, parent, false);
            holder = new ViewHolder();
            holder.tvHead = convertView.findViewById(R.id.list_profiles_tv_name_heading);
            holder.tvName = convertView.findViewById(R.id.list_profiles_tv_name_e);
            holder.tvCity = convertView.findViewById(R.id.list_profiles_tv_name_h);
            holder.tvID = convertView.findViewById(R.id.list_profiles_tv_regid);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title goes into tvCity and the description into tvName.
        holder.tvCity.setText(arrayReq.get(position).getEngTitle());
        holder.tvName.setText(arrayReq.get(position).getEngDesc());
        holder.tvHead.setText(arrayReq.get(position).getHead());
        // Concatenating with an empty string turns the int into text, because
        // TextView.setText(int) would treat the number as a resource id.
        holder.tvID.setText("" + arrayReq.get(position).getRgeID());

        return convertView;
    }


    private class ViewHolder {
        TextView tvName;
        TextView tvHead;
        TextView tvID, tvCity;
    }
}
