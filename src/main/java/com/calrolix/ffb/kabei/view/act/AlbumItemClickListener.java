/*
 * Opens ShowAct for the tapped album picture and starts it for a result with request code 2. The
 * intent carries the picture, an isNet flag set to true and the adapter's whole picture list. The
 * picture is read from the adapter by position.
 */
package com.calrolix.ffb.kabei.view.act;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrolix.ffb.libhttpserverapi.entity.AllPicture;

import java.io.Serializable;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumAct albumAct;

    AlbumItemClickListener(AlbumAct a){
        albumAct = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AllPicture.Picture picture = (AllPicture.Picture) albumAct.adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("picture", picture);
        intent.putExtra("isNet", true);
        intent.putExtra("pictures", (Serializable) albumAct.adapter.getPictures());

        intent.setClass(albumAct.getContext(), ShowAct.class);
        albumAct.startActivityForResult(intent, 2);
    }
}
