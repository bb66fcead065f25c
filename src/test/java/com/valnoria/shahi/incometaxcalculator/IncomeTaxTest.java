package com.valnoria.shahi.incometaxcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens both forms as the launcher does and checks the tax that Submit sends. Expected figures are
 * worked out by hand from the forms' rules; the fields are given in the order of FIELDS.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTaxTest
{
    private static final int[] FIELDS={R.id.Tincome,R.id.Oincome,R.id.saving,R.id.nps,R.id.mediClaim,R.id.Pmedi,R.id.Homeloan,R.id.Education};
    private static final String WARNING="Select only one Sr citizen or Su sr citizen as age";
    private static final String WHOLE_NUMBERS="Enter each amount as a whole number up to 2147483647";

    /** The manifest's MAIN/LAUNCHER activities, as the package manager gives them to a launcher. */
    private static List<String> launchers()
    {
        Intent main=new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> names=new ArrayList<>();
        for(ResolveInfo info:RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main,0))
        {
            names.add(info.activityInfo.name);
        }
        return names;
    }

    private static Activity open(String name,Intent intent) throws Exception
    {
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),intent).setup().get();
    }

    /** Fills the form, ticks the boxes, presses Submit and returns the intent it starts. */
    private static Intent submit(String form,String[] fields,int... boxes) throws Exception
    {
        Activity activity=open(form,null);
        for(int i=0;i<fields.length;i++)
        {
            ((EditText)activity.findViewById(FIELDS[i])).setText(fields[i]);
        }
        for(int box:boxes)
        {
            ((CheckBox)activity.findViewById(box)).setChecked(true);
        }
        ShadowToast.reset();
        activity.findViewById(R.id.submit).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Both forms send the same tax, and show the warning only where it is expected. */
    private static void assertTax(String expected,String warning,String[] fields,int... boxes) throws Exception
    {
        for(String form:launchers())
        {
            assertEquals(form,expected,submit(form,fields,boxes).getStringExtra("Result"));
            assertEquals(form,warning,ShadowToast.getTextOfLatestToast());
        }
    }

    private static void assertTax(String expected,String[] fields,int... boxes) throws Exception
    {
        assertTax(expected,null,fields,boxes);
    }

    @Test
    public void eachLauncherOpensItsFormAndItsResultScreenShowsTheTax() throws Exception
    {
        List<String> forms=launchers();
        assertEquals(2,forms.size());
        for(String form:forms)
        {
            // 750000 - 40000 - 100000 - 20000 = 590000, senior: 18000 + 10400 + 720.
            Intent sent=submit(form,new String[]{"700000","50000","100000","20000"},R.id.Sc);
            String result=form.replace("NextActivity","ResultActivity");
            assertEquals(result,sent.getComponent().getClassName());
            assertEquals("29120",sent.getStringExtra("Result"));
            assertEquals("29120",((TextView)open(result,sent).findViewById(R.id.result)).getText().toString());
            // A decimal amount opens no result screen and asks for whole numbers.
            assertNull(submit(form,new String[]{"700000.50"}));
            assertEquals(WHOLE_NUMBERS,ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deductionsAreTakenInFullUpToTheirCaps() throws Exception
    {
        // Under every cap: 1000000 - 40000 - 100000 - 30000 - 20000 - 20000 - 150000 - 10000 = 630000.
        assertTax("40040",new String[]{"1000000","","100000","30000","20000","20000","150000","10000"});
        // Over every cap: 1500000 - 40000 - 150000 - 50000 - 25000 - 25000 - 200000 - 10000 = 1000000.
        assertTax("117000",new String[]{"1500000","","200000","80000","40000","40000","300000","10000"});
        // Education has no cap: 1300000 - 40000 - 260000 = 1000000.
        assertTax("117000",new String[]{"1300000","","","","","","","260000"});
    }

    @Test
    public void medicalCapsRiseTo30000WithTheAgeBoxes() throws Exception
    {
        // Senior: 1000000 - 40000 - 30000 = 930000: 86000 + 10400 + 3440.
        assertTax("99840",new String[]{"1000000","","","","40000"},R.id.Sc);
        // Super senior: 1100000 - 40000 - 30000 = 1030000: (9000 + 100000) plus 4%.
        assertTax("113360",new String[]{"1100000","","","","40000"},R.id.SSc);
        // Senior parents: 1000000 - 40000 - 30000 = 930000: 86000 + 13000 + 3440.
        assertTax("102440",new String[]{"1000000","","","","","40000"},R.id.Scme);
    }

    @Test
    public void eachSlabByAge() throws Exception
    {
        // Taxable 350000: 5000 - 2500 plus 4%; the senior base is 300000, and a super senior pays none.
        assertTax("2600",new String[]{"390000"});
        assertTax("0",new String[]{"390000"},R.id.Sc);
        assertTax("0",new String[]{"390000"},R.id.SSc);
        // Taxable 400000.
        assertTax("7800",new String[]{"440000"});
        assertTax("5200",new String[]{"440000"},R.id.Sc);
        assertTax("0",new String[]{"440000"},R.id.SSc);
        // Taxable 600000: 20000 on top of 13000, 10400 or nothing, plus 4% of the 20000.
        assertTax("33800",new String[]{"640000"});
        assertTax("31200",new String[]{"640000"},R.id.Sc);
        assertTax("20800",new String[]{"640000"},R.id.SSc);
        // Taxable 1200000: 60000 on top of 112500, 100000 + 10400 or 100000; the 10400 takes no 4%.
        assertTax("179400",new String[]{"1240000"});
        assertTax("176800",new String[]{"1240000"},R.id.Sc);
        assertTax("166400",new String[]{"1240000"},R.id.SSc);
    }

    @Test
    public void taxNeverGoesBelowZero() throws Exception
    {
        // Taxable 260000: 500 - 2500 plus 4% is -2080.
        assertTax("0",new String[]{"300000"});
        // Every field empty: taxable -40000.
        assertTax("0",new String[]{});
    }

    @Test
    public void superSeniorWithAnotherBoxWarnsAndSendsZero() throws Exception
    {
        assertTax("0",WARNING,new String[]{"1240000"},R.id.Sc,R.id.SSc);
        assertTax("0",WARNING,new String[]{"1240000"},R.id.SSc,R.id.Scme);
        // Senior with senior parents is allowed.
        assertTax("176800",new String[]{"1240000"},R.id.Sc,R.id.Scme);
    }
}
