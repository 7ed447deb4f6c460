/*
 * Displays a list of images supplied as Base64 strings. Each bind decodes its string to bytes with
 * Base64.NO_WRAP, turns the bytes into a Bitmap with BitmapFactory, and hands the Bitmap to Glide
 * for a centre-cropped display in the row's image view. Decoding runs inside bind on every bind,
 * so scrolling back to a row decodes it again.
 */
package com.velraria.guidepost.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.RowImageBinding;
import com.velraria.guidepost.extras.Application;

import java.util.List;

public class RecycleImageAdapter extends RecyclerView.Adapter<RecycleImageAdapter.ViewHolder> {

    private Application app;

    private List<String> imageBase64List;

    private Activity activity;

    public RecycleImageAdapter(Activity activity, List<String> imageBase64List) {
        this.activity = activity;
        this.app = (Application) activity.getApplication();
        this.imageBase64List = imageBase64List;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RowImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_image, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return imageBase64List == null ? 0 : imageBase64List.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RowImageBinding binding;

        public ViewHolder(RowImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(int position) {

            // Android's Base64.decode throws IllegalArgumentException on malformed input, and
            // nothing here catches it.
            byte[] decodedString = Base64.decode(imageBase64List.get(position), Base64.NO_WRAP);
            // Returns null when the bytes are not an image format BitmapFactory can read.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            // A null bitmap is only logged; the Glide load below still runs with it.
            if(decodedByte == null) {
                Log.d("hbappguidepost", "decoding byte null");
            }

            Log.d("hbappguidepost", "position is " + position + " byte size is: " + decodedString.length);
            // Loading into the ImageView replaces any earlier Glide request on that view, so a
            // recycled row does not receive a previous row's image.
            Glide.with(binding.getRoot()).load(decodedByte).centerCrop().into(binding.ivImage);
        }

    }//End of ViewHolder class
}
