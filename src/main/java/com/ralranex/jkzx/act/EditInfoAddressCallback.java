/*
 * City-picker listener that stores the picked province and city on the edit screen and shows them
 * in the address label joined by one space; the code argument is not kept.
 */
package com.ralranex.jkzx.act;

import com.ralranex.jkzx.view.citypicker.CityPicker;

class EditInfoAddressCallback implements CityPicker.OnCitySelectedListener {
  final EditInfoActivity activity;

  EditInfoAddressCallback(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCitySelected(String prov, String city, String code) {
    activity.province = prov;
    activity.city = city;
    activity.tv_province.setText(activity.province + " " + activity.city);
  }
}
