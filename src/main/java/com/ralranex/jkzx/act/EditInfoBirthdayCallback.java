package com.ralranex.jkzx.act;

import com.ralranex.jkzx.view.datepicker.DatePicker;

class EditInfoBirthdayCallback implements DatePicker.DatePickerCallback {
  final EditInfoActivity activity;

  EditInfoBirthdayCallback(EditInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDatePicked(String birthday) {
    // The picked birthday is kept in pickedBirthday, and the label then shows it.
    activity.pickedBirthday = birthday;
    activity.tv_birthday.setText(activity.pickedBirthday);
  }
}
