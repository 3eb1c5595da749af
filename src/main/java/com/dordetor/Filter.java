/*
 * Edits the search filter: age, weight and height ranges picked in number-picker dialogs, five
 * multi-choice spinners and a with-photo checkbox. Each start rebuilds the dialogs and picker
 * lists. It then fills the screen from the stored filter row when that row's first column matches
 * the current mobile number, and otherwise from the server's getSearchFilter answer. Each 'from'
 * picker is bounded by the current 'to' label and each 'to' picker by the 'from' label, so the
 * weight and height setters rerun before their dialog opens and SetAge reruns after each age pick.
 * Saving or clearing validates the ranges and sends them; on success the same values are stored
 * locally and a fresh instance of this fragment is swapped in.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.CommunicationHandler.CommunicationHandlerCallBack;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own labels and save row, and as the CommunicationHandler
 * callback for both filter requests; successCBwithMethod tells the two apart by the method name
 * passed back, 'getSearchFilter' or 'setSearchFilter'.
 */
public class Filter extends MenuButtonSuperFragment implements OnClickListener,CommunicationHandlerCallBack{

    /**
     * Root view inflated in onCreateView; every view lookup in initComponents goes through it, so
     * it must be set before onStart runs.
     */
    View view;
    CheckBox chkWithPhoto;
    /**
     * These TextViews act as tap targets, and each range label holds the value shown to the user.
     * That value may carry a '<=' or '>=' prefix, and it is in pounds or feet/inch form when the
     * imperial unit system is active. Validation, saving and the picker setters all read the range
     * back from this text, so the labels are the only place the chosen values are kept.
     */
    TextView tvDistance,tvClearFilters,
             btnAgeFrom,btnAgeTo,
             btnWeightFrom,btnWeightTo,
             btnHeightFrom,btnHeightTo;
    /**
     * distance is sent unchanged with every save and every local insert. type records whether the
     * pending setSearchFilter request came from Save ('save') or from Clear ('clear'); the success
     * callback reads it to choose the confirmation message. The four picker text fields hold the
     * dialog titles that initComponents picks for the unit system.
     */
    String distance = "10",weightPickerFromText="",weightPickerToText="",heightPickerFromText="",heightPickerToText="",type="save";
    SpinnerMultipleChoiceEthnicity spnrEthnicity;
    SpinnerReceiveMessagesFrom spnrReceiveMessageFrom;
    SpinnerMultipleChoiceRelationshipStatus spnrRelationshipStatus;
    SpinnerMultipleChoiceLookingFor spnrLookingFor;
    SpinnerMultipleChoiceBodyType bodyType;
    List<String> listEthnicity,listRelationship,listLookingFor,listBodyType,listReceiveMessagesFrom,listEmpty;
    NumberPicker numberPickerWeightFrom,numberPickerWeightTo,numberPickerHeightFrom,numberPickerHeightTo,numberPickerAgeFrom,numberPickerAgeTo;
    Button btnDoneFromHeight,btnDoneToHeight,btnDoneAgeFrom,btnDoneAgeTo,btnDoneWeightFrom,btnDoneWeightTo;
    /**
     * Picker bounds in kilograms and centimetres. The smallest entry of each list is labelled with
     * a '<=' prefix and the largest with '>=', so in metric mode 45 kg shows as '<=45' and 240 cm
     * as '>=240'. Any code that matches or parses labels must strip or add these prefixes.
     */
    int weightMin = 45,weightMax = 140,heightMin = 70,heightMax = 240;
    /**
     * One dialog per picker, each inflated from the same numberpicker layout, so every dialog has
     * its own NumberPicker and its own Done button under the shared id numberpicker_btn_done.
     */
    Dialog dialogAgeFrom,dialogAgeTo,dialogWeightFrom,dialogWeightTo,dialogHeightFrom,dialogHeightTo;
    View dialogAgeFromView,dialogAgeToView,
        dialogWeightFromView,dialogWeightToView,
        dialogHeightFromView,dialogHeightToView;
    /**
     * Display labels for the height pickers, paired by index with the metric values in the
     * matching CM list: entry i of alistHeightConvertedFrom is the label for entry i of
     * alistHeightCMFrom. Both lists are cleared and refilled together so the pairing holds.
     */
    ArrayList<String> alistHeightConvertedFrom;
    ArrayList<String> alistHeightConvertedTo;
    ArrayList<String> alistHeightCMFrom;
    ArrayList<String> alistHeightCMTo;
    /**
     * Lookup pair built once per start in initComponents: a feet/inch label for every centimetre
     * from heightMin to heightMax, with the centimetre strings themselves at the same indices.
     */
    ArrayList<String> alistHeightFeetInch;
    ArrayList<String> alistHeightCM;
    /**
     * Weight counterparts of the height lists above: labels in the active unit, paired by index
     * with kilogram strings that carry the same '<=' or '>=' prefix as their label.
     */
    ArrayList<String> alistWeightConvertedFrom;
    ArrayList<String> alistWeightConvertedTo;
    ArrayList<String> alistWeightCMFrom;
    ArrayList<String> alistWeightCMTo;
    ArrayList<String> alistWeightTemp;
    /**
     * Array copies of the label lists passed to setDisplayedValues; the Done handlers read the
     * chosen label from them, using the picker value as the index.
     */
    String[] arrWeightFrom;
    String[] arrWeightTo;
    String[] arrHeightFrom;
    String[] arrHeightTo;

    ImageView ivSave;
    /**
     * alistFilter holds the locally stored filter rows. Only row 0 is read, and its column 0 is
     * compared against the current mobile number before the rest of the row is applied.
     */
    List<List<String>> alistFilter,alistSlideMenuData;
    ProgressDialog progress;
    LinearLayout linSave;

    /**
     * Static flag set to true by every Done button and reset to false on each start and on each
     * setSearchFilter answer, so it reports a picker change made since then. Being static, it is
     * shared by every instance, including the fresh one swapped in after a save.
     */
    public static boolean isChanged = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; views are looked up later from onStart, because loadScreen
        // runs on every start rather than once per view.
        view = inflater.inflate(R.layout.filter, container, false);
        MainApplicationActivity.clickAll();
        return  view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the whole setup on every start, so returning to the screen rebuilds the dialogs,
        // lists and listeners and reloads the filter. Any exception is printed and swallowed,
        // which can leave the screen only partly set up.
        try {
            isChanged = false;
            loadScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Method for load Screen
    private void loadScreen() {
        // Order matters. initComponents creates the views, lists, dialogs and Done buttons that
        // the next two calls use. prepareView sets the spinner items, which must be in place
        // before setActionListener restores saved selections into them.
        initComponents();
        prepareView();
        setActionListener();
    }

    /**
     * Rebuilds the 'to' weight picker so it runs from the current 'from' weight up to weightMax.
     * The from label is stripped of its prefix and turned into kilograms: in metric mode it is
     * parsed directly, and in imperial mode it is divided by 2.20462 pounds per kilogram and
     * rounded, so '132' becomes 59.87 and then 60. With from at 60 kg in metric mode the list is
     * '60' to '139' then '>=140', 81 entries, and the picker range is 0 to 80.
     */
    public void SetWeightToFilter()

    {
        int weightFromFilter;
        int weightToFilter;
        if(btnWeightFrom.getText().length()!=0)
        {
            // Any unit-system value other than '1' or empty takes the imperial path, where labels
            // are pounds and must be turned back into kilograms.
            if(!DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase("1") && !DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase("")) {
                String weightText = btnWeightFrom.getText().toString().replace("<=", "").replace(">=",  "");
                weightFromFilter = Integer.parseInt(""+ Math.round(Float.parseFloat(weightText)/2.20462));
            }
            else{
                weightFromFilter = Integer.parseInt(btnWeightFrom.getText().toString().replace("<=", "").replace(">=", ""));
            }
            weightToFilter = weightMax;
        }
        else
        {
            // With no from label the whole 45 to 140 kg range is listed.
            weightFromFilter = weightMin;
            weightToFilter = weightMax;
        }

        // Both lists are cleared together before refilling, which keeps label i paired with
        // kilogram value i.
        alistWeightConvertedTo.clear();
        alistWeightCMTo.clear();
        for (int count = weightFromFilter; count <=weightToFilter ; count++)
        {
            // The endpoint checks run before the plain case, so weightMax gets '>=' and weightMin
            // gets '<='; once from is above weightMin the '<=' branch is never reached.
            if(count == weightMax)
            {
                // A label is added only once. When two kilogram values convert to the same label,
                // only the first is kept, and its kilogram entry is added in the same block so the
                // two lists stay aligned.
                if (!alistWeightConvertedTo.contains(">=" + SmartSuperActivity.convertWeight(getActivity(), count + "", false))) {
                    alistWeightConvertedTo.add(">=" + SmartSuperActivity.convertWeight(getActivity(), count + "", false));
                    alistWeightCMTo.add(">=" + count);
                }
            }
            else if(count == weightMin)
            {
                if (!alistWeightConvertedTo.contains("<=" + SmartSuperActivity.convertWeight(getActivity(), count + "", false))) {
                    alistWeightConvertedTo.add("<=" + SmartSuperActivity.convertWeight(getActivity(), count + "", false));
                    alistWeightCMTo.add("<=" + count);
                }
            }
            else
            {
                if (!alistWeightConvertedTo.contains(SmartSuperActivity.convertWeight(getActivity(), count + "", false))) {
                    alistWeightConvertedTo.add(SmartSuperActivity.convertWeight(getActivity(), count + "", false));
                    alistWeightCMTo.add(count + "");
                }
            }
        }
        arrWeightTo = alistWeightConvertedTo.toArray(new String[alistWeightConvertedTo.size()]);
        // The list starts at the from value, so this lookup finds index 0. The key must carry the
        // same prefix the loop gave that value, '<=' at weightMin and '>=' at weightMax, or
        // indexOf returns -1.
        if(weightFromFilter ==weightMin)
        {
            numberPickerWeightTo.setMinValue(alistWeightCMTo.indexOf("<="+weightFromFilter));
        }
        else if(weightFromFilter ==weightMax)
        {
            numberPickerWeightTo.setMinValue(alistWeightCMTo.indexOf(">="+weightFromFilter));
        }
        else{
            numberPickerWeightTo.setMinValue(alistWeightCMTo.indexOf(""+weightFromFilter));
        }
        // Picker values are indices into arrWeightTo, running from the minimum set above to the
        // last entry; setDisplayedValues then shows the label for each index.
        numberPickerWeightTo.setMaxValue(alistWeightCMTo.size() - 1);
        // Blocking descendant focus keeps the picker's text field from taking focus, so the value
        // changes only by scrolling, not by typing.
        numberPickerWeightTo.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickerWeightTo.setDisplayedValues(arrWeightTo);
        // The Done button is looked up again on each rebuild; it is the same view inside the same
        // dialog, so the listener attached in setActionListener stays in place.
        btnDoneWeightTo = (Button) dialogWeightTo.findViewById(R.id.numberpicker_btn_done);
        SmartSuperActivity.changeLang(dialogWeightToView);
    }

    /**
     * Mirror of SetWeightToFilter for the 'from' picker: it always starts at weightMin and ends at
     * the current 'to' weight, or at weightMax when no to label is set. For a to label of '>=140'
     * in metric mode, the prefix is stripped and 140 is parsed. The list becomes '<=45', '46' up
     * to '139', then '>=140', 96 entries with a picker range of 0 to 95.
     */
    public void SetWeightFromFilter()

    {
        int weightFromFilter;
        int weightToFilter;

        if(btnWeightTo.getText().length()!=0)
        {
            weightFromFilter = weightMin;
            if(!DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase("1") && !DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase("")) {
                String weightText = btnWeightTo.getText().toString().replace("<=", "").replace(">=",  "");
                // In imperial mode the pound label is turned back into kilograms before it bounds
                // the loop; for example, '309' divided by 2.20462 is 140.16, which rounds to 140.
                weightToFilter = Integer.parseInt(""+ Math.round(Float.parseFloat(weightText)/2.20462));
            }
            else{
                weightToFilter = Integer.parseInt(btnWeightTo.getText().toString().replace("<=", "").replace(">=", ""));
            }
        }
        else
        {
            weightFromFilter = weightMin;
            weightToFilter = weightMax;
        }
        alistWeightConvertedFrom.clear();
        alistWeightCMFrom.clear();
        for (int count = weightFromFilter; count <=weightToFilter ; count++)
        {
            if(count == weightMax)
            {
                if (!alistWeightConvertedFrom.contains(">=" + SmartSuperActivity.convertWeight(getActivity(), count + "", false))) {
                    alistWeightConvertedFrom.add(">=" + SmartSuperActivity.convertWeight(getActivity(), count + "", false));
                    alistWeightCMFrom.add(">=" + count);
                }
            }
            else if(count == weightMin)
            {
                if (!alistWeightConvertedFrom.contains("<=" + SmartSuperActivity.convertWeight(getActivity(), count + "", false))) {
                    alistWeightConvertedFrom.add("<=" + SmartSuperActivity.convertWeight(getActivity(), count + "", false));
                    alistWeightCMFrom.add("<=" + count);
                }
            }
            else
            {
                alistWeightConvertedFrom.add("" + SmartSuperActivity.convertWeight(getActivity(), count + "", false));
                alistWeightCMFrom.add(count + "");
            }
        }
        arrWeightFrom = alistWeightConvertedFrom.toArray(new String[alistWeightConvertedFrom.size()]);
        // weightFromFilter is always weightMin here, so the '<=' lookup applies and the picker
        // minimum is index 0.
        if(weightFromFilter ==weightMin)
        {
            numberPickerWeightFrom.setMinValue(alistWeightCMFrom.indexOf("<="+weightFromFilter));
        }
        else if(weightFromFilter ==weightMax)
        {
            numberPickerWeightFrom.setMinValue(alistWeightCMFrom.indexOf(">="+weightFromFilter));
        }
        else{
            numberPickerWeightFrom.setMinValue(alistWeightCMFrom.indexOf(""+weightFromFilter));
        }
        // The maximum uses the array length, which is the same count as the list, since the array
        // was just copied from it.
        numberPickerWeightFrom.setMaxValue(arrWeightFrom.length -1);
        numberPickerWeightFrom.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickerWeightFrom.setDisplayedValues(arrWeightFrom);
        btnDoneWeightFrom = (Button) dialogWeightFrom.findViewById(R.id.numberpicker_btn_done);
        SmartSuperActivity.changeLang(dialogWeightFromView);
    }

    /**
     * Rebuilds the 'from' height picker over heightMin up to the current 'to' height in
     * centimetres. In metric mode the to label is parsed directly. In imperial mode the stripped
     * label is looked up in alistHeightFeetInch, and the centimetre string at the same index in
     * alistHeightCM is used. Because indexOf returns the first match, a label shared by several
     * centimetre values maps to the lowest of them: '5 feet 7 inch' is the label of both 171 and
     * 172 cm, so it maps to 171.
     */
    public void SetHeightFromFilter()
    {
        int heightFromFilter;
        int heightToFilter;

        if(btnHeightTo.getText().length()!=0)
        {
            heightFromFilter = heightMin;
            if(!DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase("1") && !DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase("")) {
                String heightText = btnHeightTo.getText().toString().replace("<=", "").replace(">=",  "");
                int index = alistHeightFeetInch.indexOf(heightText);
                heightToFilter = Integer.parseInt(alistHeightCM.get(index));
            }
            else{
                heightToFilter = Integer.parseInt(btnHeightTo.getText().toString().replace("<=", "").replace(">=", ""));
            }
        }
        else
        {
            heightFromFilter = heightMin;
            heightToFilter = heightMax;
        }
        alistHeightConvertedFrom.clear();
        alistHeightCMFrom.clear();
        // Turns each centimetre in range into a label; endpoint values get the '<=' and '>='
        // prefixes, as in the weight lists.
        for(int count= heightFromFilter;count <=heightToFilter;count++)
        {
            if(count == heightMax)
            {
                if (!alistHeightConvertedFrom.contains(">=" + SmartSuperActivity.convertHeight(getActivity(), count + "", false))) {
                    alistHeightConvertedFrom.add(">=" + SmartSuperActivity.convertHeight(getActivity(), count + "", false));
                    alistHeightCMFrom.add(">="+count);
                }
            }
            else if(count == heightMin)
            {
                if (!alistHeightConvertedFrom.contains("<=" + SmartSuperActivity.convertHeight(getActivity(), count + "", false))) {
                    alistHeightConvertedFrom.add("<=" + SmartSuperActivity.convertHeight(getActivity(), count + "", false));
                    alistHeightCMFrom.add("<="+count);
                }
            }
            else
            {
                // When adjacent centimetre values convert to the same label, only the first is
                // kept, and its centimetre entry goes in with it so label and value indices stay
                // paired.
                if (!alistHeightConvertedFrom.contains("" + SmartSuperActivity.convertHeight(getActivity(), count + "", false))) {
                    alistHeightConvertedFrom.add("" + SmartSuperActivity.convertHeight(getActivity(), count + "", false));
                    alistHeightCMFrom.add(count + "");
                }
            }
        }
        arrHeightFrom= alistHeightConvertedFrom.toArray(new String[alistHeightConvertedFrom.size()]);
        // heightFromFilter is always heightMin here, so the '<=' key is used and the minimum is
        // index 0.
        if(heightFromFilter ==heightMin)
        {
            numberPickerHeightFrom.setMinValue(alistHeightCMFrom.indexOf("<="+heightFromFilter));
        }
        else if(heightFromFilter ==heightMax)
        {
            numberPickerHeightFrom.setMinValue(alistHeightCMFrom.indexOf(">="+heightFromFilter));
        }
        else{
            numberPickerHeightFrom.setMinValue(alistHeightCMFrom.indexOf(""+heightFromFilter));
        }
        numberPickerHeightFrom.setMaxValue(arrHeightFrom.length -1);
        numberPickerHeightFrom.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickerHeightFrom.setDisplayedValues(arrHeightFrom);
        btnDoneFromHeight = (Button) dialogHeightFrom.findViewById(R.id.numberpicker_btn_done);
        SmartSuperActivity.changeLang(dialogHeightFromView);
    }

    /**
     * Rebuilds the 'to' height picker from the current 'from' height up to heightMax, turning an
     * imperial from label into centimetres through the same lookup lists. With no from label the
     * full 70 to 240 cm range is listed. With a metric from label of '180', the list runs '180' to
     * '239' then '>=240', 61 entries, for a picker range of 0 to 60.
     */
    public void SetHeightToFilter()
    {
        int heightFromFilter;
        int heightToFilter;
        if(btnHeightFrom.getText().length()!=0)
        {
            if(!DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase("1") && !DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase("")) {
                String heightText = btnHeightFrom.getText().toString().replace("<=", "").replace(">=",  "");
                // Same label-to-centimetre lookup as in SetHeightFromFilter; the text must match
                // an entry of alistHeightFeetInch.
                int index = alistHeightFeetInch.indexOf(heightText);
                heightFromFilter = Integer.parseInt(alistHeightCM.get(index));
            }
            else{
                heightFromFilter = Integer.parseInt(btnHeightFrom.getText().toString().replace("<=", "").replace(">=", ""));
            }
            // The to side always reaches heightMax, so '>=' is the last label whatever from value
            // was chosen.
            heightToFilter = heightMax;
        }
        else
        {
            heightFromFilter = heightMin;
            heightToFilter = heightMax;
        }

        alistHeightConvertedTo.clear();
        alistHeightCMTo.clear();

        for (int count = heightFromFilter; count <=heightToFilter ; count++)
        {
            if(count ==heightMax)
            {
                if (!alistHeightConvertedTo.contains(">=" + SmartSuperActivity.convertHeight(getActivity(), count + "", false))) {
                    alistHeightConvertedTo.add(">=" + SmartSuperActivity.convertHeight(getActivity(), count + "", false));
                    alistHeightCMTo.add(">="+count);
                }
            }
            else if(count ==heightMin)
            {
                if (!alistHeightConvertedTo.contains("<=" + SmartSuperActivity.convertHeight(getActivity(), count + "", false))) {
                    alistHeightConvertedTo.add("<=" + SmartSuperActivity.convertHeight(getActivity(), count + "", false));
                    alistHeightCMTo.add("<="+count);
                }
            }
            else
            {
                if (!alistHeightConvertedTo.contains(SmartSuperActivity.convertHeight(getActivity(), count + "", false))) {
                    alistHeightConvertedTo.add(SmartSuperActivity.convertHeight(getActivity(), count + "", false));
                    alistHeightCMTo.add(count + "");
                }
            }
        }
        arrHeightTo= alistHeightConvertedTo.toArray(new String[alistHeightConvertedTo.size()]);
        // The list begins at the from value, so the matching prefix branch finds index 0 as long
        // as the key's prefix agrees with the one the loop gave that value.
        if(heightFromFilter ==heightMin)
        {
            numberPickerHeightTo.setMinValue(alistHeightCMTo.indexOf("<="+heightFromFilter));
        }
        else if(heightFromFilter ==heightMax)
        {
            numberPickerHeightTo.setMinValue(alistHeightCMTo.indexOf(">="+heightFromFilter));
        }
        else{
            numberPickerHeightTo.setMinValue(alistHeightCMTo.indexOf(""+heightFromFilter));
        }
        numberPickerHeightTo.setMaxValue(alistHeightCMTo.size() - 1);
        numberPickerHeightTo.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPickerHeightTo.setDisplayedValues(arrHeightTo);
        btnDoneToHeight = (Button) dialogHeightTo.findViewById(R.id.numberpicker_btn_done);
        SmartSuperActivity.changeLang(dialogHeightToView);
    }

    /**
     * Sets the ranges of both age pickers from the age labels, within 18 to 75. A set 'from' label
     * becomes the 'to' picker's minimum, and a set 'to' label becomes the 'from' picker's maximum,
     * so the pickers do not offer a crossing pair. Trace with from '25' and to empty: the to
     * picker's minimum becomes 25, and NumberPicker raises its value to at least 25. The to side
     * then takes its last branch and resets the from picker's maximum to 75.
     */
    public void SetAge()
    {

        int minAge=18;
        int maxAge = 75;

        // With neither label set, both pickers get the full range; this is the state at start and
        // after Clear.
        if(btnAgeFrom.getText().length()==0 && btnAgeTo.getText().length()==0)
        {
            numberPickerAgeFrom.setMinValue(minAge);
            numberPickerAgeFrom.setMaxValue(maxAge);
            numberPickerAgeFrom.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            btnDoneAgeFrom = (Button) dialogAgeFrom.findViewById(R.id.numberpicker_btn_done);
            SmartSuperActivity.changeLang(dialogAgeFromView);

            numberPickerAgeTo.setMinValue(minAge);
            numberPickerAgeTo.setMaxValue(maxAge);
            numberPickerAgeTo.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            btnDoneAgeTo = (Button) dialogAgeTo.findViewById(R.id.numberpicker_btn_done);
            SmartSuperActivity.changeLang(dialogAgeToView);
        }
        else {
            // A picker value of 0 together with an empty label means the from side has no range
            // yet, so it gets the full range.
            if (numberPickerAgeFrom.getValue() == 0 && btnAgeFrom.getText().toString().length() == 0) {
                numberPickerAgeFrom.setMinValue(minAge);
                numberPickerAgeFrom.setMaxValue(maxAge);
                numberPickerAgeFrom.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                btnDoneAgeFrom = (Button) dialogAgeFrom.findViewById(R.id.numberpicker_btn_done);
                SmartSuperActivity.changeLang(dialogAgeFromView);
            } else if (btnAgeFrom.getText().toString().length() > 0) {
                numberPickerAgeTo.setMinValue(Integer.parseInt(btnAgeFrom.getText().toString()));
                numberPickerAgeTo.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                btnDoneAgeTo = (Button) dialogAgeTo.findViewById(R.id.numberpicker_btn_done);
                SmartSuperActivity.changeLang(dialogAgeToView);
            } else if (numberPickerAgeFrom.getValue() >= minAge) {
                numberPickerAgeTo.setMinValue(numberPickerAgeFrom.getValue());
                numberPickerAgeTo.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                btnDoneAgeTo = (Button) dialogAgeTo.findViewById(R.id.numberpicker_btn_done);
                SmartSuperActivity.changeLang(dialogAgeToView);
            }

            // Same three-way check for the "to" side: an unset "to" picker gets the full range, and
            // only a "to" age that is set caps the "from" picker's maximum.
            if (numberPickerAgeTo.getValue() == 0 && btnAgeTo.getText().toString().length()==0) {
                numberPickerAgeTo.setMinValue(minAge);
                numberPickerAgeTo.setMaxValue(maxAge);
                numberPickerAgeTo.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                btnDoneAgeTo = (Button) dialogAgeTo.findViewById(R.id.numberpicker_btn_done);
                SmartSuperActivity.changeLang(dialogAgeToView);

            } else if (btnAgeTo.getText().toString().length() > 0) {

                numberPickerAgeFrom.setMaxValue(Integer.parseInt(btnAgeTo.getText().toString()));
                numberPickerAgeFrom.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                btnDoneAgeFrom = (Button) dialogAgeFrom.findViewById(R.id.numberpicker_btn_done);
                SmartSuperActivity.changeLang(dialogAgeFromView);

            }
            else if (numberPickerAgeTo.getValue() >= minAge) {

                numberPickerAgeFrom.setMaxValue(maxAge);
                numberPickerAgeFrom.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                btnDoneAgeFrom = (Button) dialogAgeFrom.findViewById(R.id.numberpicker_btn_done);
                SmartSuperActivity.changeLang(dialogAgeFromView);

            }
        }
    }

    //Method for initiate Components
    private void initComponents() {
        // Builds everything this start needs: the progress dialog, view references, the six picker
        // dialogs with their label lists, and the localized spinner item lists. Later steps depend
        // on earlier ones: SetAge needs both age pickers, each weight or height setter needs its
        // picker and dialog, and the height setters read the feet/inch lookup lists built just
        // before them.
        try{

            // The progress dialog is made once and reused on later starts; onDetach clears the
            // reference when the dialog is showing, so a later start makes a new one.
            if (progress == null) {
                progress = new ProgressDialog(getActivity());
                progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
                progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
                progress.setCancelable(false);
                progress.setIndeterminate(true);
            }

            chkWithPhoto = (CheckBox) view.findViewById(R.id.filter_chk);
            tvDistance = (TextView) view.findViewById(R.id.filter_tv_distance);
            tvClearFilters = (TextView) view.findViewById(R.id.filter_tv_clear);

            spnrEthnicity=(SpinnerMultipleChoiceEthnicity)view.findViewById(R.id.filter_spnr_ethnicity);
            spnrRelationshipStatus=(SpinnerMultipleChoiceRelationshipStatus)view.findViewById(R.id.filter_spnr_relationshipstatus);
            spnrLookingFor=(SpinnerMultipleChoiceLookingFor)view.findViewById(R.id.filter_spnr_lookingfor);
            spnrReceiveMessageFrom=(SpinnerReceiveMessagesFrom)view.findViewById(R.id.filter_spnr_receivemessages);
            bodyType = (SpinnerMultipleChoiceBodyType) view.findViewById(R.id.filter_spnr_bodytype);

            // The lists are created fresh on every start, so nothing from an earlier visit to the
            // screen survives in them.
            alistHeightConvertedFrom=new ArrayList<String>();
            alistHeightCMFrom=new ArrayList<String>();

            alistHeightConvertedTo=new ArrayList<String>();
            alistHeightCMTo=new ArrayList<String>();

            alistWeightConvertedFrom=new ArrayList<String>();
            alistWeightCMFrom=new ArrayList<String>();

            alistWeightConvertedTo=new ArrayList<String>();
            alistWeightCMTo=new ArrayList<String>();

            btnAgeFrom = (TextView) view.findViewById(R.id.filter_tv_agefrom);
            btnAgeTo = (TextView) view.findViewById(R.id.filter_tv_ageto);
            btnWeightFrom = (TextView) view.findViewById(R.id.filter_tv_weightfrom);
            btnWeightTo = (TextView) view.findViewById(R.id.filter_tv_weightto);
            btnHeightFrom = (TextView) view.findViewById(R.id.filter_tv_heightfrom);
            btnHeightTo = (TextView) view.findViewById(R.id.filter_tv_heightto);

            // The same unit-system test as in the setters chooses pound and inch dialog titles;
            // '1' or an empty value chooses kilogram and centimetre titles.
            if(!DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase("1") && !DataAccessManager.getUnitSystem(getActivity()).equalsIgnoreCase(""))
            {
                weightPickerFromText = DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectweightfromlb));
                weightPickerToText = DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectweighttolb));
                heightPickerFromText = DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectheightfrominch));
                heightPickerToText = DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectheighttoinch));
            }
            else
            {
                weightPickerFromText  = DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectweightfromkg));
                weightPickerToText  = DataAccessManager.getLocalizedLang(DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectweighttokg)));
                heightPickerFromText = DataAccessManager.getLocalizedLang(DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectheightfromcm)));
                heightPickerToText = DataAccessManager.getLocalizedLang(DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectheighttocm)));
            }

            //AGE FROM
            dialogAgeFrom = new Dialog(getActivity());
            // The inflated view is kept in a field so changeLang can be applied to it after each
            // range change; setContentView uses this same view.
            dialogAgeFromView = getActivity().getLayoutInflater().inflate(R.layout.numberpicker, null);
            dialogAgeFrom.setContentView(dialogAgeFromView);
            // Closing by an outside tap is turned off, so a value reaches its label only through
            // the Done button.
            dialogAgeFrom.setCanceledOnTouchOutside(false);
            dialogAgeFrom.setTitle(DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectagefrom)));
            numberPickerAgeFrom = (NumberPicker) dialogAgeFrom.findViewById(R.id.numberpicker);

            //AGE TO
            dialogAgeTo = new Dialog(getActivity());
            dialogAgeToView = getActivity().getLayoutInflater().inflate(R.layout.numberpicker, null);
            dialogAgeTo.setContentView(dialogAgeToView);
            dialogAgeTo.setCanceledOnTouchOutside(false);
            dialogAgeTo.setTitle(DataAccessManager.getLocalizedLang( getResources().getString(R.string.selectageto)));
            numberPickerAgeTo = (NumberPicker) dialogAgeTo.findViewById(R.id.numberpicker);

            // This first call runs with both labels empty, so both age pickers get the full 18 to
            // 75 range.
            SetAge();


            alistWeightTemp = new ArrayList<String>();
            for (int count = weightMin; count <=weightMax ; count++) {
                if (!alistWeightTemp.contains(SmartSuperActivity.convertWeight(getActivity(), count + "", false))) {
                    alistWeightTemp.add(""+SmartSuperActivity.convertWeight(getContext(), count + "", false));
                }
            }

            //WEIGHT FROM
            dialogWeightFrom = new Dialog(getActivity());
            dialogWeightFromView = getActivity().getLayoutInflater().inflate(R.layout.numberpicker, null);
            dialogWeightFrom.setContentView(dialogWeightFromView);
            dialogWeightFrom.setCanceledOnTouchOutside(false);
            dialogWeightFrom.setTitle(weightPickerFromText);
            numberPickerWeightFrom = (NumberPicker) dialogWeightFrom.findViewById(R.id.numberpicker);

            //WEIGHT TO
            dialogWeightTo = new Dialog(getActivity());
            dialogWeightToView = getActivity().getLayoutInflater().inflate(R.layout.numberpicker, null);
            dialogWeightTo.setContentView(dialogWeightToView);
            dialogWeightTo.setCanceledOnTouchOutside(false);
            dialogWeightTo.setTitle(weightPickerToText);
            numberPickerWeightTo = (NumberPicker) dialogWeightTo.findViewById(R.id.numberpicker);
            // The weight labels are still empty at this point, so both pickers list the full 45 to
            // 140 kg range; they are rebuilt from the labels each time a weight label is tapped.
            SetWeightFromFilter();
            SetWeightToFilter();

            // Height labels in feet/inch, index-aligned with the centimetre values in alistHeightCM
            alistHeightFeetInch = new ArrayList<String>();
            for(int i=heightMin;i<=heightMax;i++)
            {
                float value = Float.parseFloat(""+i);
                float number = (float) (value/2.54);
                // Labels are built from centimetres divided by 2.54. When the rounded inch count
                // is a whole number of feet, the feet come from rounding: 182 cm is 71.65 inches,
                // rounds to 72, and reads '6 feet 0 inch'. Otherwise feet and inches are both
                // floored: 181 cm is 71.26 inches and reads '5 feet 11 inch', and 170 cm is 66.93
                // inches and reads '5 feet 6 inch'.
                if(Math.round(number)>=12) {
                    if (Math.round(number) % 12 == 0) {
                        alistHeightFeetInch.add((int) (Math.round(number / 12.0)) + " feet " + Math.round(number) % 12 + " inch");
                    } else {
                        alistHeightFeetInch.add((int) (Math.floor(number / 12.0)) + " feet " + (int) (Math.floor(number)) % 12 + " inch");
                    }
                }
                else
                {
                    alistHeightFeetInch.add(""+Math.round(number));
                }
            }
            // Plain centimetre strings, index-aligned with alistHeightFeetInch. The height setters
            // map an imperial label back to cm by finding the label's index in alistHeightFeetInch
            // and reading this list at that index.
            alistHeightCM = new ArrayList<String>();
            for(int i=heightMin;i<=heightMax;i++)
            {
                alistHeightCM.add(i+"");
            }

            //HEIGHT FROM
            dialogHeightFrom = new Dialog(getActivity());
            dialogHeightFromView = getActivity().getLayoutInflater().inflate(R.layout.numberpicker, null);
            dialogHeightFrom.setContentView(dialogHeightFromView);
            dialogHeightFrom.setCanceledOnTouchOutside(false);
            dialogHeightFrom.setTitle(heightPickerFromText);
            numberPickerHeightFrom = (NumberPicker) dialogHeightFrom.findViewById(R.id.numberpicker);

            //HEIGHT TO
            dialogHeightTo = new Dialog(getActivity());
            dialogHeightToView = getActivity().getLayoutInflater().inflate(R.layout.numberpicker, null);
            dialogHeightTo.setContentView(dialogHeightToView);
            dialogHeightTo.setCanceledOnTouchOutside(false);
            dialogHeightTo.setTitle(heightPickerToText);
            numberPickerHeightTo = (NumberPicker) dialogHeightTo.findViewById(R.id.numberpicker);

            // These run after the lookup lists exist, since the imperial branch of each height
            // setter reads them whenever a height label is set.
            SetHeightFromFilter();
            SetHeightToFilter();


            ivSave = (ImageView)view.findViewById(R.id.filter_iv_save);
            linSave = (LinearLayout)view.findViewById(R.id.filter_lin_save);

            //Added values in list
            listEthnicity = Arrays.asList(getResources().getStringArray(R.array.ethnicityfilter));
            listBodyType = Arrays.asList(getResources().getStringArray(R.array.bodytypefilter));
            listLookingFor = Arrays.asList(getResources().getStringArray(R.array.lookingfor));
            listRelationship = Arrays.asList(getResources().getStringArray(R.array.relationshipstatusfilter));
            listReceiveMessagesFrom = Arrays.asList(getResources().getStringArray(R.array.lookingfor));

            for(int i=0;i<listEthnicity.size();i++)
            {
                listEthnicity.set(i,DataAccessManager.getLocalizedLang(listEthnicity.get(i)));
            }
            for(int i=0;i<listBodyType.size();i++)
            {
                listBodyType.set(i,DataAccessManager.getLocalizedLang(listBodyType.get(i)));
            }
            for(int i=0;i<listLookingFor.size();i++)
            {
                listLookingFor.set(i,DataAccessManager.getLocalizedLang(listLookingFor.get(i)));
            }
            for(int i=0;i<listRelationship.size();i++)
            {
                listRelationship.set(i,DataAccessManager.getLocalizedLang(listRelationship.get(i)));
            }
            for(int i=0;i<listReceiveMessagesFrom.size();i++)
            {
                listReceiveMessagesFrom.set(i,DataAccessManager.getLocalizedLang(listReceiveMessagesFrom.get(i)));
            }

            listEmpty = new ArrayList<>();

        }
        catch (Exception e)
        {
            // An exception here is printed and swallowed; fields not yet reached keep whatever an
            // earlier start left in them, or null on the first start.
            e.printStackTrace();
        }
    }

    //Method for prepare view
    private void prepareView() {
        // The spinner items are set here, before setActionListener restores any saved selection
        // into them.
        tvHeading.setText(getResources().getString(R.string.filterpage));
        spnrLookingFor.setItems(listLookingFor);
        spnrReceiveMessageFrom.setItems(listReceiveMessagesFrom);
        bodyType.setItems(listBodyType);
        spnrEthnicity.setItems(listEthnicity);
        spnrRelationshipStatus.setItems(listRelationship);

        spnrLookingFor.setCheckForPremium(false);
        spnrReceiveMessageFrom.setCheckForPremium(true);
        bodyType.setCheckForPremium(true);
        spnrEthnicity.setCheckForPremium(true);
        spnrRelationshipStatus.setCheckForPremium(true);


    }

    //Method for set listener
    private void setActionListener() {
        // Wires the click listeners, then restores the filter. The values come from local storage
        // when a row exists for this mobile number; otherwise they are requested from the server
        // while the progress dialog shows. Last, each Done button gets a handler that copies the
        // picked value back to its label. Those buttons were found by the picker setters in
        // initComponents, so this must run after it.
        try
        {
            ivSave.setOnClickListener(this);
            tvClearFilters.setOnClickListener(this);

            btnAgeFrom.setOnClickListener(this);
            btnAgeTo.setOnClickListener(this);
            btnWeightFrom.setOnClickListener(this);
            btnWeightTo.setOnClickListener(this);
            btnHeightFrom.setOnClickListener(this);
            btnHeightTo.setOnClickListener(this);
            linSave.setOnClickListener(this);

            // The column indices read below follow the argument order of insertFilterData: 0
            // mobile number, 1 looking for, 2 and 3 age, 4 messages from, 5 and 6 weight in
            // kilograms, 7 and 8 height in centimetres, 9 ethnicity, 10 with photo, 11
            // relationship status, 12 body type.
            alistFilter = DataAccessManager.getFilterData();
            alistSlideMenuData = DataAccessManager.getSlideMenuData();

            // For a non-premium user the toggle is undone and the subscribe alert is shown. The
            // inner setChecked call does not fire this listener again, because CompoundButton
            // skips listeners while it is already broadcasting a change, so the revert sticks.
            chkWithPhoto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!SmartSuperActivity.isPremium()) {
                        chkWithPhoto.setChecked(!isChecked);
                        SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
                    }
                }
            });
            // Nothing is stored locally, so the server's getSearchFilter answer fills the screen
            // in successCBwithMethod, which also writes it to local storage.
            if(alistFilter.isEmpty())
            {
                if (progress != null && !progress.isShowing()) {
                    progress.show();
                }
                CommunicationHandler.getInstance(this,getActivity()).CallWSForGetSearchFilterData("getSearchFilter");
            }
            else if(DataAccessManager.getMobileNumber(getActivity()).equalsIgnoreCase(alistFilter.get(0).get(0)))
            {
                try
                {
                    // '0' and empty both mean the bound was never set, so the label stays empty.
                    if(!alistFilter.get(0).get(2).equalsIgnoreCase("0") && !alistFilter.get(0).get(2).equalsIgnoreCase(""))
                    {
                        btnAgeFrom.setText(alistFilter.get(0).get(2));
                        // SetAge runs after each restored age so that the other picker is bounded
                        // by it, just as after a Done tap.
                        SetAge();
                    }
                    if(!alistFilter.get(0).get(3).equalsIgnoreCase("0") && !alistFilter.get(0).get(3).equalsIgnoreCase(""))
                    {
                        btnAgeTo.setText(alistFilter.get(0).get(3));
                        SetAge();
                    }

                    if(!alistFilter.get(0).get(5).equalsIgnoreCase("0") && !alistFilter.get(0).get(5).equalsIgnoreCase(""))
                    {
                        // Stored weights are in kilograms; convertWeight gives the display label,
                        // and the endpoint values get the prefix the picker lists use, so a metric
                        // 45 becomes '<=45' and matches the first picker entry.
                        String weightFromString = SmartSuperActivity.convertWeight(getActivity(), alistFilter.get(0).get(5), false);
                        if (weightFromString.equalsIgnoreCase("" + SmartSuperActivity.convertWeight(getActivity(), "" +weightMin, false))) {
                            weightFromString = "<=" + weightFromString;
                        } else if (weightFromString.equalsIgnoreCase("" + SmartSuperActivity.convertWeight(getActivity(), "" + weightMax, false))) {
                            weightFromString = ">=" + weightFromString;
                        }
                        btnWeightFrom.setText(weightFromString);

                    }
                    if(!alistFilter.get(0).get(6).equalsIgnoreCase("0") && !alistFilter.get(0).get(6).equalsIgnoreCase(""))
                    {
                        String weightToString = SmartSuperActivity.convertWeight(getActivity(), alistFilter.get(0).get(6), false);
                        if (weightToString.equalsIgnoreCase("" + SmartSuperActivity.convertWeight(getActivity(), "" +weightMin, false))) {
                            weightToString = "<=" + weightToString;
                        } else if (weightToString.equalsIgnoreCase("" + SmartSuperActivity.convertWeight(getActivity(), "" + weightMax, false))) {
                            weightToString = ">=" + weightToString;
                        }
                        btnWeightTo.setText(weightToString);
                    }

                    if(!alistFilter.get(0).get(7).equalsIgnoreCase("0") && !alistFilter.get(0).get(7).equalsIgnoreCase(""))
                    {
                        // Heights get the same treatment as weights: centimetres are turned into a
                        // display label, with '<=' or '>=' added at heightMin and heightMax.
                        String heightFromString = (SmartSuperActivity.convertHeight(getActivity(),alistFilter.get(0).get(7), false));
                        if(heightFromString.equalsIgnoreCase("" + SmartSuperActivity.convertHeight(getActivity(), "" +heightMin, false)))
                        {
                            heightFromString = "<=" + heightFromString;
                        }
                        else if(heightFromString.equalsIgnoreCase(""+SmartSuperActivity.convertHeight(getActivity(), ""+heightMax, false)))
                        {
                            heightFromString = ">=" + heightFromString;
                        }
                        btnHeightFrom.setText(heightFromString);
                    }

                    if(!alistFilter.get(0).get(8).equalsIgnoreCase("0") && !alistFilter.get(0).get(8).equalsIgnoreCase(""))
                    {
                        String heightToString = (SmartSuperActivity.convertHeight(getActivity(),alistFilter.get(0).get(8), false));
                        if(heightToString.equalsIgnoreCase("" + SmartSuperActivity.convertHeight(getActivity(), "" +heightMin, false)))
                        {
                            heightToString = "<=" + heightToString;
                        }
                        else if(heightToString.equalsIgnoreCase(""+SmartSuperActivity.convertHeight(getActivity(), ""+heightMax, false)))
                        {
                            heightToString = ">=" + heightToString;
                        }
                        btnHeightTo.setText(heightToString);
                    }

                    // The list columns hold comma-joined selections, written with TextUtils.join
                    // at save time. An empty column splits into one empty string, not an empty
                    // array.
                    String[] listEthnicity = alistFilter.get(0).get(9).split(",");
                    String[] listLookingFor = alistFilter.get(0).get(1).split(",");
                    String[] listMessageFrom = alistFilter.get(0).get(4).split(",");
                    String[] listRelStatus = alistFilter.get(0).get(11).split(",");
                    String[] listBodyType = alistFilter.get(0).get(12).split(",");

                    spnrLookingFor.setSelection(Arrays.asList(listLookingFor));
                    spnrReceiveMessageFrom.setSelection(Arrays.asList(listMessageFrom));
                    bodyType.setSelection(Arrays.asList(listBodyType));
                    spnrEthnicity.setSelection(Arrays.asList(listEthnicity));
                    spnrRelationshipStatus.setSelection(Arrays.asList(listRelStatus));

                    if (!btnAgeTo.getText().toString().trim().equalsIgnoreCase("")) {
                        btnAgeTo.setEnabled(true);
                    }
                    if (!btnHeightTo.getText().toString().trim().equalsIgnoreCase("")) {
                        btnHeightTo.setEnabled(true);
                    }

                    if (!btnWeightTo.getText().toString().trim().equalsIgnoreCase("")) {
                        btnWeightTo.setEnabled(true);
                    }


                    // Only the text 'false', ignoring case, leaves the box unchecked; any other
                    // value, including empty, checks it.
                    if (alistFilter.get(0).get(10).equalsIgnoreCase("false")) {
                        chkWithPhoto.setChecked(false);
                    } else {
                        chkWithPhoto.setChecked(true);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                if (progress != null && !progress.isShowing()) {
                    progress.show();
                }
                CommunicationHandler.getInstance(this,getActivity()).CallWSForGetSearchFilterData("getSearchFilter");
            }

            // Picker values are indices, so each height or weight Done handler reads the label at
            // that index from the array built by the last setter call.
            btnDoneFromHeight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isChanged = true;
                    dialogHeightFrom.dismiss();
                    btnHeightFrom.setText(arrHeightFrom[numberPickerHeightFrom.getValue()]);
                }
            });

            btnDoneToHeight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isChanged = true;
                    dialogHeightTo.dismiss();
                    btnHeightTo.setText(arrHeightTo[numberPickerHeightTo.getValue()]);
                }
            });

            btnDoneAgeFrom.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isChanged = true;
                    dialogAgeFrom.dismiss();
                    // Age pickers hold the age itself rather than an index, so the value goes
                    // straight into the label, and SetAge then re-bounds the other age picker.
                    btnAgeFrom.setText(numberPickerAgeFrom.getValue() + "");
                    SetAge();
                }
            });
            btnDoneAgeTo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isChanged = true;
                    dialogAgeTo.dismiss();
                    btnAgeTo.setText(numberPickerAgeTo.getValue() + "");
                    SetAge();
                }
            });
            btnDoneWeightFrom.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isChanged = true;
                    dialogWeightFrom.dismiss();
                    btnWeightFrom.setText(arrWeightFrom[numberPickerWeightFrom.getValue()]);
                }
            });
            btnDoneWeightTo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    isChanged = true;
                    dialogWeightTo.dismiss();
                    btnWeightTo.setText(arrWeightTo[numberPickerWeightTo.getValue()]);
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Handles the save row, Clear and the six range labels. A non-premium user who taps any range
     * label gets the subscribe alert and no dialog; save and Clear work for every user.
     */
    @Override
    public void onClick(View v)
    {
        try
        {
            int viewId = v.getId();
            if(!SmartSuperActivity.isPremium() && (viewId == R.id.filter_tv_agefrom || viewId == R.id.filter_tv_ageto ||
                    viewId == R.id.filter_tv_heightfrom || viewId == R.id.filter_tv_heightto ||
                    viewId == R.id.filter_tv_weightfrom || viewId == R.id.filter_tv_weightto))
            {
                SmartSuperActivity.showAlertForSubscribe(getActivity(),getString(R.string.only_for_premium));
            }
            else
            {
                switch(v.getId()){
                    case R.id.filter_lin_save:
                    {
                        // type is set before the request so the success callback shows the update
                        // message rather than the reset one.
                        type = "save";
                        callWSForSaveFilter();
                        break;
                    }
                    case R.id.filter_tv_clear:
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(DataAccessManager.getLocalizedLang( getResources().getString(R.string.resetfilters)));
                        builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.yes)), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The labels are emptied before SetAge runs, so it takes its
                                    // both-empty branch and gives both age pickers the full range
                                    // again.
                                    type = "clear";
                                    btnAgeFrom.setText("");
                                    btnAgeTo.setText("");
                                    numberPickerAgeTo.setValue(0);
                                    numberPickerAgeFrom.setValue(0);
                                    SetAge();
                                    btnWeightFrom.setText("");
                                    btnWeightTo.setText("");
                                    btnHeightFrom.setText("");
                                    btnHeightTo.setText("");
                                    // The selections shown are removed, saved or not, and with or
                                    // without a stored filter row.
                                    spnrLookingFor.removeSelection(spnrLookingFor.getSelectedStrings().toArray(new String[0]));
                                    spnrEthnicity.removeSelection(spnrEthnicity.getSelectedStrings().toArray(new String[0]));
                                    spnrRelationshipStatus.removeSelection(spnrRelationshipStatus.getSelectedStrings().toArray(new String[0]));
                                    bodyType.removeSelection(bodyType.getSelectedStrings().toArray(new String[0]));
                                    spnrReceiveMessageFrom.removeSelection(spnrReceiveMessageFrom.getSelectedStrings().toArray(new String[0]));
                                    chkWithPhoto.setChecked(false);
                                    // With every range label empty, all three checks pass, and the
                                    // cleared filter is sent like a normal save; type 'clear'
                                    // picks the reset message.
                                    callWSForSaveFilter();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
                        builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.no)), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    }
                    case R.id.filter_tv_agefrom:
                    {
                        dialogAgeFrom.show();
                        break;
                    }

                    case R.id.filter_tv_ageto:
                    {
                        dialogAgeTo.show();
                        break;
                    }

                    case R.id.filter_tv_heightfrom:
                    {
                        // Height and weight dialogs are rebuilt just before showing, so each
                        // picker reflects the opposite label as it is now; age pickers are instead
                        // re-bounded by SetAge after each pick.
                        SetHeightFromFilter();
                        dialogHeightFrom.show();
                        break;
                    }

                    case R.id.filter_tv_heightto:
                    {
                        SetHeightToFilter();
                        dialogHeightTo.show();
                        break;
                    }

                    case R.id.filter_tv_weightfrom:
                    {
                        SetWeightFromFilter();
                        dialogWeightFrom.show();
                        break;
                    }

                    case R.id.filter_tv_weightto:
                    {
                        SetWeightToFilter();
                        dialogWeightTo.show();
                        break;
                    }
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Handles both requests by method name. A setSearchFilter success shows the message chosen by
     * type and stores the sent values locally. A getSearchFilter answer fills every label, spinner
     * and the checkbox, then stores the screen locally even when its status is not 'success'. For
     * any method, and even for a null response, the tail restores the save row and hides the
     * progress dialog after a 150 ms pause.
     */
    @Override
    public void successCBwithMethod(String mMethod, String mResponse) {
        if(mResponse != null){
            if(mMethod.equalsIgnoreCase("setSearchFilter")){
                // Any setSearchFilter answer clears isChanged, whatever its status.
                isChanged = false;
                try {
                    JSONObject jsonObject = new JSONObject(mResponse);
                    String status = jsonObject.getString("status");
                    if(status.equalsIgnoreCase("success")){

                        if(type.equalsIgnoreCase("save")) {
                            SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.filtersupdatedsuccessfully));
                        }
                        else
                        {
                            SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.filtersresetsuccessfully));
                        }
                        // Stores the values now on screen, the same ones just sent, and replaces
                        // this fragment with a new instance.
                        insertFilterData();

                        // Re-enables the save row disabled in callWSForSaveFilter.
                        linSave.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(mMethod.equalsIgnoreCase("getSearchFilter"))
            {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                try
                {
                    JSONObject jsonObject = new JSONObject(mResponse);

                    String status = jsonObject.getString("status");
                    if(status.equalsIgnoreCase("success"))
                    {
                        jsonObject = jsonObject.getJSONObject("response");
                        // A server value of '0' means unset and leaves the label empty; other
                        // values go through the same conversion and prefixing as the local
                        // restore.
                        if(!jsonObject.getString("min_age").equalsIgnoreCase("0")) {
                            btnAgeFrom.setText(jsonObject.getString("min_age"));
                            SetAge();
                        }
                        if(!jsonObject.getString("max_age").equalsIgnoreCase("0")) {
                            btnAgeTo.setText(jsonObject.getString("max_age"));
                            SetAge();
                        }
                        if(!jsonObject.getString("min_height").equalsIgnoreCase("0")) {
                            String heightFromString = (SmartSuperActivity.convertHeight(getActivity(),jsonObject.getString("min_height"), false));
                            if(heightFromString.equalsIgnoreCase("" + SmartSuperActivity.convertHeight(getActivity(), "" +heightMin, false)))
                            {
                                heightFromString = "<=" + heightFromString;
                            }
                            else if(heightFromString.equalsIgnoreCase(""+SmartSuperActivity.convertHeight(getActivity(), ""+heightMax, false)))
                            {
                                heightFromString = ">=" + heightFromString;
                            }
                            btnHeightFrom.setText(heightFromString);
                        }
                        if(!jsonObject.getString("max_height").equalsIgnoreCase("0")) {
                            String heightToString = (SmartSuperActivity.convertHeight(getActivity(),jsonObject.getString("max_height"), false));
                            if(heightToString.equalsIgnoreCase("" + SmartSuperActivity.convertHeight(getActivity(), "" +heightMin, false)))
                            {
                                heightToString = "<=" + heightToString;
                            }
                            else if(heightToString.equalsIgnoreCase(""+SmartSuperActivity.convertHeight(getActivity(), ""+heightMax, false)))
                            {
                                heightToString = ">=" + heightToString;
                            }
                            btnHeightTo.setText(heightToString);
                        }
                        if(!jsonObject.getString("min_weight").equalsIgnoreCase("0")) {
                            String weightFromString = SmartSuperActivity.convertWeight(getActivity(), jsonObject.getString("min_weight"), false);
                            if (weightFromString.equalsIgnoreCase("" + SmartSuperActivity.convertWeight(getActivity(), "" +weightMin, false))) {
                                weightFromString = "<=" + weightFromString;
                            } else if (weightFromString.equalsIgnoreCase("" + SmartSuperActivity.convertWeight(getActivity(), "" + weightMax, false))) {
                                weightFromString = ">=" + weightFromString;
                            }
                            btnWeightFrom.setText(weightFromString);
                        }
                        if(!jsonObject.getString("max_weight").equalsIgnoreCase("0")) {
                            String weightToString = SmartSuperActivity.convertWeight(getActivity(), jsonObject.getString("max_weight"), false);
                            if (weightToString.equalsIgnoreCase("" + SmartSuperActivity.convertWeight(getActivity(), "" +weightMin, false))) {
                                weightToString = "<=" + weightToString;
                            } else if (weightToString.equalsIgnoreCase("" + SmartSuperActivity.convertWeight(getActivity(), "" + weightMax, false))) {
                                weightToString = ">=" + weightToString;
                            }
                            btnWeightTo.setText(weightToString);
                        }

                        // Spinner selections arrive as comma-joined strings, in the same form that
                        // is stored locally.
                        String[] listEthnicity = jsonObject.getString("ethnicity").split(",");
                        String[] listLookingFor = jsonObject.getString("looking_for").split(",");
                        String[] listMessageFrom = jsonObject.getString("msg_from").split(",");
                        String[] listRelStatus = jsonObject.getString("rel_status").split(",");
                        String[] listBodyType = jsonObject.getString("body_type").split(",");

                        spnrLookingFor.setSelection(Arrays.asList(listLookingFor));
                        spnrReceiveMessageFrom.setSelection(Arrays.asList(listMessageFrom));
                        bodyType.setSelection(Arrays.asList(listBodyType));
                        spnrEthnicity.setSelection(Arrays.asList(listEthnicity));
                        spnrRelationshipStatus.setSelection(Arrays.asList(listRelStatus));

                        if(!btnAgeTo.getText().toString().trim().equalsIgnoreCase(""))
                        {
                            btnAgeTo.setEnabled(true);
                        }

                        if(!btnHeightTo.getText().toString().trim().equalsIgnoreCase(""))
                        {
                            btnHeightTo.setEnabled(true);
                        }

                        if(!btnWeightTo.getText().toString().trim().equalsIgnoreCase(""))
                        {
                            btnWeightTo.setEnabled(true);
                        }

                        // The flag is also copied into Nearby.isWithPhotoChecked. Here only the
                        // text 'true' counts as checked, the reverse of the local restore, where
                        // only 'false' unchecks.
                        if(jsonObject.getString("profile_pic").equalsIgnoreCase("true"))
                        {
                            Nearby.isWithPhotoChecked = true;
                            chkWithPhoto.setChecked(true);
                        }
                        else
                        {
                            Nearby.isWithPhotoChecked = false;
                            chkWithPhoto.setChecked(false);
                        }

                    }
                    // Runs for any answer that parses, success or not, so the local row matches
                    // what the screen now shows, and the fragment is then replaced.
                    insertFilterData();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    MainApplicationActivity.clickAll();
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                }
            }
        }
        // Runs after every answer, including a null one, and first pauses the calling thread for
        // 150 ms.
        SystemClock.sleep(150);
        MainApplicationActivity.clickAll();
        linSave.setEnabled(true);
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Any failure only restores clicks and the save row and hides progress; nothing is retried.
     */
    @Override
    public void failureCBwithMethod(String mMethod, String mError) {
        MainApplicationActivity.clickAll();
        linSave.setEnabled(true);
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Cached responses are ignored; the screen fills only from live answers or the local row.
     */
    @Override
    public void cacheCBwithMethod(String mMethod, String mResponse) {

    }

    //Method for insert Filter Data
    public void insertFilterData()
    {
        // Replaces the local filter with one row built from the screen. The old row is deleted
        // first, prefixes are stripped from the range labels, and weights and heights go through
        // the same converters as the save request, with the mobile number as the first column. It
        // then swaps in a fresh Filter fragment, whose onStart finds this row for the same mobile
        // number and restores from it.
        try
        {
            System.out.println("AAAA :: "+chkWithPhoto.isChecked());
            DataAccessManager.deleteFilterData();
            String weightFromString= (btnWeightFrom.getText().toString());
            weightFromString = weightFromString.replace("<=","");
            weightFromString = weightFromString.replace(">=","");

            String weightToString = (btnWeightTo.getText().toString());
            weightToString = weightToString.replace("<=","");
            weightToString = weightToString.replace(">=","");

            String heightFromString = (btnHeightFrom.getText().toString());
            heightFromString = heightFromString.replace("<=","");
            heightFromString = heightFromString.replace(">=","");

            String heightToString = (btnHeightTo ).getText().toString();
            heightToString = heightToString.replace("<=","");
            heightToString = heightToString.replace(">=","");

            DataAccessManager.insertFilterData(DataAccessManager.getMobileNumber(getActivity()),
                    TextUtils.join(",", spnrLookingFor.getSelectedStrings()), btnAgeFrom.getText().toString().trim(), btnAgeTo.getText().toString().trim(),
                    TextUtils.join(",", spnrReceiveMessageFrom.getSelectedStrings()),
                    SmartSuperActivity.poundsToKg(getActivity(),weightFromString, false),
                    SmartSuperActivity.poundsToKg(getActivity(),weightToString, false),
                    SmartSuperActivity.convertFeetToCM(getActivity(), heightFromString, false),
                    SmartSuperActivity.convertFeetToCM(getActivity(), heightToString, false),
                    TextUtils.join(",", spnrEthnicity.getSelectedStrings()), chkWithPhoto.isChecked()+"",
                    TextUtils.join(",", spnrRelationshipStatus.getSelectedStrings()),TextUtils.join(",", bodyType.getSelectedStrings()),distance);

            // Replacing the fragment reruns the whole setup in a new instance; the static
            // isChanged carries over because it is not per instance.
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new Filter()).commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            MainApplicationActivity.clickAll();
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    @Override
    public void onDetach() {
        // Dismisses a showing progress dialog and drops the reference so the next start builds a
        // new one; a dialog that is not showing keeps its reference.
        super.onDetach();
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }
    }

    public void callWSForSaveFilter()
    {
        try
        {
            // Checks run in the order age, weight, height. The first failure shows its alert and
            // nothing is sent, and type keeps whatever the caller set.
            if(!checkAge())
            {
                SmartSuperActivity.showAlert(getActivity(),getResources().getString(R.string.ageerror));
            }
            else if(!checkWeight())
            {
                SmartSuperActivity.showAlert(getActivity(),getResources().getString(R.string.weighterror));
            }
            else if(!checkHeight())
            {
                SmartSuperActivity.showAlert(getActivity(),getResources().getString(R.string.heighterror));
            }
            else
            {
                if (progress != null && !progress.isShowing()) {
                    progress.show();
                }

                // The prefixes are stripped so only the number or the feet/inch text reaches the
                // converters.
                String weightFromString= (btnWeightFrom.getText().toString());
                weightFromString = weightFromString.replace("<=","");
                weightFromString = weightFromString.replace(">=","");

                String weightToString = (btnWeightTo.getText().toString());
                weightToString = weightToString.replace("<=","");
                weightToString = weightToString.replace(">=","");

                String heightFromString = (btnHeightFrom.getText().toString());
                heightFromString = heightFromString.replace("<=","");
                heightFromString = heightFromString.replace(">=","");

                String heightToString = (btnHeightTo ).getText().toString();
                heightToString = heightToString.replace("<=","");
                heightToString = heightToString.replace(">=","");

                // The save row stays disabled while the request is out, so it cannot be tapped
                // again until the answer or the failure (even an immediate one) enables it.
                linSave.setEnabled(false);
                // The request arguments follow the order of the local row without the mobile
                // number: looking for, the two ages, messages from, weights, heights, ethnicity,
                // the photo flag, relationship status, body type and distance.
                CommunicationHandler.getInstance(this,getActivity()).CallWSForSetFilterData("setSearchFilter", TextUtils.join(",", spnrLookingFor.getSelectedStrings()), btnAgeFrom.getText().toString().trim(), btnAgeTo.getText().toString().trim(),
                        TextUtils.join(",", spnrReceiveMessageFrom.getSelectedStrings()),
                        SmartSuperActivity.poundsToKg(getActivity(),weightFromString.trim(), false),
                        SmartSuperActivity.poundsToKg(getActivity(),weightToString.trim(), false),
                        SmartSuperActivity.convertFeetToCM(getActivity(), heightFromString, false),
                        SmartSuperActivity.convertFeetToCM(getActivity(), heightToString, false),
                        TextUtils.join(",", spnrEthnicity.getSelectedStrings()), chkWithPhoto.isChecked()+"", TextUtils.join(",", spnrRelationshipStatus.getSelectedStrings()),TextUtils.join(",", bodyType.getSelectedStrings()),distance);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * An age range is valid when both labels are empty, or when both hold ages and to is at least
     * from. '25' to '30' passes, '30' to '25' fails, and '25' with an empty to fails. A label that
     * does not parse as an integer also fails.
     */
    public boolean checkAge(){
        boolean ageValidation=true;
        try
        {
            if (btnAgeFrom.getText().toString().trim().equalsIgnoreCase("") && btnAgeTo.getText().toString().trim().equalsIgnoreCase("")) {
                ageValidation=true;
            }
            else if (btnAgeFrom.getText().toString().trim().equalsIgnoreCase("") || btnAgeTo.getText().toString().trim().equalsIgnoreCase("")) {
               ageValidation=false;
            }
            else {
                int ageFrom = Integer.parseInt(btnAgeFrom.getText().toString().trim());
                int ageTo = Integer.parseInt(btnAgeTo.getText().toString().trim());
                if (ageTo < ageFrom) {
                    ageValidation=false ;
                }
                else
                {
                    ageValidation=true ;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            ageValidation=false ;
        }
        return ageValidation;
    }

    /**
     * Weight labels are compared as whole numbers after their prefixes are stripped, in whichever
     * unit they are shown, since both sides use the same unit. '<=45' to '60' passes, while
     * '>=140' to '60' fails. One empty side fails, and a label that is not a whole number fails
     * parsing and counts as invalid.
     */
    public boolean checkWeight(){
        boolean weightValidation=true;
        try
        {
            if (btnWeightFrom.getText().toString().trim().equalsIgnoreCase("") &&  btnWeightTo.getText().toString().trim().equalsIgnoreCase("")) {
                weightValidation=true ;
            }
            else if (btnWeightFrom.getText().toString().trim().equalsIgnoreCase("") || btnWeightTo.getText().toString().trim().equalsIgnoreCase("")) {
                weightValidation=false ;
            }
            else {
                String weightFromString= (btnWeightFrom.getText().toString());
                weightFromString = weightFromString.replace("<=","");
                weightFromString = weightFromString.replace(">=","");

                String weightToString = (btnWeightTo.getText().toString());
                weightToString = weightToString.replace("<=","");
                weightToString = weightToString.replace(">=","");
                int weightFrom = Integer.parseInt(weightFromString);
                int weightTo = Integer.parseInt(weightToString);
                if (weightTo < weightFrom) {
                    weightValidation=false ;
                }
                else {
                    weightValidation=true ;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            weightValidation=false ;
        }
        return weightValidation;
    }

    /**
     * Heights are compared in centimetres after convertFeetToCM, so feet/inch labels are compared
     * by length rather than as text; one empty side fails, and any conversion or parse error
     * counts as invalid.
     */
    public boolean checkHeight(){
        boolean heightValidation=true;
        try
        {
            if (btnHeightFrom.getText().toString().trim().equalsIgnoreCase("") && btnHeightTo.getText().toString().trim().equalsIgnoreCase("")) {
               heightValidation=true ;
            }
            else if (btnHeightFrom.getText().toString().trim().equalsIgnoreCase("") || btnHeightTo.getText().toString().trim().equalsIgnoreCase("")) {
                heightValidation=false ;
            }
            else {
                String heightFromString = (btnHeightFrom.getText().toString());
                heightFromString = heightFromString.replace("<=","");
                heightFromString = heightFromString.replace(">=","");

                String heightToString = (btnHeightTo).getText().toString();
                heightToString = heightToString.replace("<=","");
                heightToString = heightToString.replace(">=","");

                int heightFrom= Integer.parseInt(SmartSuperActivity.convertFeetToCM(getActivity(), heightFromString, false));
                int heightTo= Integer.parseInt(SmartSuperActivity.convertFeetToCM(getActivity(), heightToString, false));

                if (heightTo < heightFrom) {
                    heightValidation=false ;
                }
                else {
                    heightValidation=true ;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            heightValidation=false ;
        }
        return heightValidation;
    }
}
