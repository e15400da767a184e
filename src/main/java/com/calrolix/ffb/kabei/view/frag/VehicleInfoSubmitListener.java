/*
 * Confirm handler for the vehicle information dialog. It checks the four inputs, then copies them
 * and the stored device's SIM id into the FullNameAndPlateNumber entity and sends it with
 * SetUserNameRequest. Closing the dialog is left to VehicleSubmitCallback.
 */
package com.calrolix.ffb.kabei.view.frag;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.calrolix.ffb.libcomentity.DaoProvider;
import com.calrolix.ffb.libcomentity.DeviceInfo;
import com.calrolix.ffb.libcustomlayout.view.CommonDialog;
import com.calrolix.ffb.libhttpserverapi.entity.FullNameAndPlateNumber;
import com.calrolix.ffb.libhttpserverapi.request.SetUserNameRequest;
import com.galdeno.db.dao.Dao;

class VehicleInfoSubmitListener implements CommonDialog.ConfirmListener {
  final IndexPriFrag frag;

  /**
   * The inputs in checking order are name, plate, VIN and engine number, and each one's hint also
   * serves as its error message.
   */
  final EditText nameInput;
  final EditText plateInput;
  final EditText vinInput;
  final EditText engineInput;
  /**
   * Changed in place before sending, so it keeps the last submitted values.
   */
  final FullNameAndPlateNumber vehicle;
  final Context context;

  VehicleInfoSubmitListener(IndexPriFrag indexPriFrag, EditText editText, EditText editText1, EditText editText2,
          EditText editText3, Context context1, FullNameAndPlateNumber fullNameAndPlateNumber) {
    frag = indexPriFrag;
    nameInput = editText;
    plateInput = editText1;
    vinInput = editText2;
    engineInput = editText3;
    context = context1;
    vehicle = fullNameAndPlateNumber;
  }

  @Override
  public void onConfirm(CommonDialog dialog) {
    String fullName = nameInput.getText().toString();
    // The first empty field stops the submit and toasts its hint; the dialog stays open because
    // nothing here dismisses it.
    if(TextUtils.isEmpty(fullName)) {
      Toast.makeText(frag.getContext(), nameInput.getHint().toString(), Toast.LENGTH_LONG).show();
      return ;
    }

    String plateNumber = plateInput.getText().toString();
    if(TextUtils.isEmpty(plateNumber)) {
      Toast.makeText(frag.getContext(), plateInput.getHint().toString(), Toast.LENGTH_LONG).show();
      return ;
    }

    String vinNumber = vinInput.getText().toString();
    if(TextUtils.isEmpty(vinNumber)) {
      Toast.makeText(frag.getContext(), vinInput.getHint().toString(), Toast.LENGTH_LONG).show();
      return ;
    }

    String engineNumber = engineInput.getText().toString();
    if(TextUtils.isEmpty(engineNumber)) {
      Toast.makeText(frag.getContext(), engineInput.getHint().toString(), Toast.LENGTH_LONG).show();
      return ;
    }

    //set to server
    Dao userDeviceDao = DaoProvider.getInstance(context).getUserDevices();
    // Without a stored device the submit ends silently and the dialog stays open.
    DeviceInfo device = (DeviceInfo) userDeviceDao.findOne(new DeviceInfo());
    if(device == null) {
      return;
    }

    vehicle.setEngineNumber(engineNumber);
    vehicle.setFullName(fullName);
    vehicle.setPlateNumber(plateNumber);
    vehicle.setVinNumber(vinNumber);
    // The device's SIM id is sent as the macid.
    vehicle.setMacid(device.getSim_id());

    // Dismissal and opening the website happen only on success, in VehicleSubmitCallback.
    SetUserNameRequest.requestSetUserName(frag.getContext(),
        true,
        vehicle,
        new VehicleSubmitCallback(this, dialog)
      );
  }
}
