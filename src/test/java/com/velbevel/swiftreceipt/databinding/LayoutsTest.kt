/*
 * Reflectively inflates every generated view binding with a themed context and checks that its
 * root and every public View or nested Binding field are set, then reads the country list asset
 * through CountriesStore and looks one country up both ways.
 */
package com.velbevel.swiftreceipt.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.velbevel.swiftreceipt.R
import com.velbevel.swiftreceipt.data.CountriesStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /**
     * Wrapping the application in the app theme lets theme attributes used in the layouts resolve
     * during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SwiftReceipt)

    @Test
    fun everyBindingInflatesItsLayoutAndBindsEveryView() {
        // The folder of compiled binding classes is found from one class file's URL, which only
        // works when the classes sit on disk rather than in a jar.
        val folder = File(ActivityAddBusinessBinding::class.java.getResource("ActivityAddBusinessBinding.class")!!.toURI()).parentFile!!
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // A floor on the count catches a listing that found far fewer classes than exist.
        assertTrue(bindings.size >= 38)
        // The invite activity's layout hosts a NavHostFragment, which inflates only inside its activity.
        for (name in bindings - "ActivityInviteInvoiceBinding") {
            val type = Class.forName("com.velbevel.swiftreceipt.databinding.$name")
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, LayoutInflater.from(context))
            assertNotNull(name, type.getMethod("getRoot").invoke(binding))
            type.fields.filter { View::class.java.isAssignableFrom(it.type) || it.type.simpleName.endsWith("Binding") }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }

    @Test
    fun countriesComeFromTheAsset() {
        val countries = CountriesStore.fetchCountries(context)
        assertTrue(countries.size > 200)
        assertEquals("+234", CountriesStore.findCountryByIso(context, "NG")!!.phoneCode)
        assertEquals("NG", CountriesStore.findCountryByPhoneCode(context, "+234")!!.isoCode)
    }
}
