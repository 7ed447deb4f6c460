/*
 * ViewPager adapter in which each page decodes one Base64 string into a bitmap, scales it to
 * 120x120 and shows it. Each page's inflated root view is added to the container and also returned
 * as the page's key.
 */
package com.velraria.guidepost.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velraria.guidepost.R;
import com.velraria.guidepost.databinding.RowImageBinding;

import java.util.List;

public class ImageAdapter extends PagerAdapter {

    private Activity activity;
    private List<String> imageBase64List;
    private LayoutInflater layoutInflater;

    public ImageAdapter(Activity activity,List<String> imageBase64List) {
        this.activity = activity;
        this.imageBase64List = imageBase64List;
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageBase64List == null ? 0 : imageBase64List.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the root view itself, so an identity check is enough to match a
        // page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RowImageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_image, null, false);
        // The string is decoded with NO_WRAP, and input that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException.
        byte[] decode = Base64.decode(imageBase64List.get(position), Base64.NO_WRAP);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode,0,decode.length);
        if(bitmap == null) Log.d("hbappguidepost","decoding byte null");
        Log.d("hbappguidepost","position is " + position + " byte size is: "+decode.length);
        // Bytes that do not form an image give a null bitmap, and such a page is still added but
        // shows no image.
        if(bitmap != null) {
            // The aspect ratio is not kept, so a 300x150 image becomes 120x120, and false turns
            // off filtering while scaling.
            bitmap = Bitmap.createScaledBitmap(bitmap,120,120,false);
            binding.ivImage.setImageBitmap(bitmap);
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed only when the container is a ViewPager.
        if (container instanceof ViewPager)
            ((ViewPager) container).removeView((View) object);
    }
}
