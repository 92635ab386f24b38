/*
 * Static checks on form input: email and phone format, name and address lengths, age and password
 * lengths, a letter-digit pattern, and income limits on comma-grouped numeric strings. The
 * singleton only holds a context; every check is a static method needing no instance.
 */
package com.galtevio.game.tool;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validation {

    private static Validation instance;
    private Context context;

    private Validation(Context context) {
        this.context = context;
    }


    public static synchronized Validation getInstance(Context context) {
        if (instance == null) {
            instance = new Validation(context);
        }
        return instance;
    }


    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidMobile(String phone) {
        // Passes only at exactly ten characters that also match the platform phone pattern.
        return !TextUtils.isEmpty(phone) && phone.length() == 10 && Patterns.PHONE.matcher(phone).matches();
    }

    public static boolean firstName(String firstName){
        // Needs more than two characters: "Ann" passes, "Al" fails.
        return firstName.length() > 2;
    }

    public static boolean lastName(String lastName){
        return lastName.length() > 2;
    }

    public static boolean firstAndLastName(String firstName, String lastName){
        // Rejects names that are equal apart from letter case, e.g. "Sam" and "sam".
        return !firstName.equalsIgnoreCase(lastName);
    }

    public static boolean isValidAge(String age) {
        return !TextUtils.isEmpty(age) && age.length() == 2;
    }

    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() == 4;
    }


    public static boolean salaryMonthlyIncome(String salary) {
        if (salary.isEmpty()) return false;
        // Commas are stripped before parsing, so "12,000" passes as 12000; other non-digits make
        // parseInt throw NumberFormatException.
        return Integer.parseInt(salary.replaceAll(",", "")) >= 12000;
    }

    public static boolean salaryEmiValidation(String salary, String emiPaid) {
        if (salary.isEmpty() || emiPaid.isEmpty()) return false;
        int value = Integer.parseInt(salary.replaceAll(",", ""));
        int emi = Integer.parseInt(emiPaid.replaceAll(",", ""));
        // Dividing before multiplying truncates: a salary of 12,345 gives 123 * 40 = 4920 as the
        // largest allowed emi.
        int valid_emi = (value / 100) * 40;
        return emi <= valid_emi;
    }

    public static boolean emiAnnualIncomeValidation(String annualIncome, String emiPaid) {
        if (annualIncome.isEmpty() || emiPaid.isEmpty()) return false;
        int annual = Integer.parseInt(annualIncome.replaceAll(",", ""));
        // Annual income is reduced to a monthly figure first: 600,000 gives 50,000, so an emi up
        // to 20,000 passes.
        int value = annual / 12;
        int emi = Integer.parseInt(emiPaid.replaceAll(",", ""));
        int valid_emi = (value / 100) * 40;
        Log.e("EmaiCalucalted", "value " + value + "valid_emi " + valid_emi + "  emi " + emi);
        return emi <= valid_emi;
    }

    public static boolean personalLoanAmount(String annual) {
        if (annual.isEmpty()) return false;
        // Parses the raw string with no comma removal; 10000 is the smallest accepted value.
        return Integer.parseInt(annual) >= 10000;
    }


    public static boolean isValidPAN(CharSequence target) {
        // The whole input must be five capital letters, four digits, then one capital letter, e.g.
        // "ABCDE1234F".
        String expression = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(target);
        return matcher.matches();
    }

    public static boolean addressLine1(String address1) {
        // Accepts lengths 4 through 29.
        return !TextUtils.isEmpty(address1) && address1.length() > 3 && address1.length() < 30;

    }

    public static boolean addressLine2(String address1) {
        return !TextUtils.isEmpty(address1) && address1.length() > 3 && address1.length() < 30;

    }


}
