/*
 * Holds the main screen's brake-sheet inputs as LiveData strings, seeded at creation from the last
 * calculation stored via SharedPreference. Each result getter first hands all nine input holders
 * to MainRepository and then asks it for one derived value, so the repository works on the current
 * inputs whichever getter runs first. Saving the last calculation and the chosen Baureihe position
 * are passed straight on to the repository.
 */
package com.vellarix.bremszettel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

//Initiert MainViewModel und hält Variablen der Activity Main für den Bildschirm
class MainViewModel(application: Application
) : AndroidViewModel(application)
{
    /**
     * Used only in init to supply start values; saving goes through the repository instead.
     */
    private val sharedPreference: SharedPreference = SharedPreference(application)

    //Deklaration und Initialisierung der Variablen
    var wagenzugGewicht:  MutableLiveData<String> = MutableLiveData()
    var wagenzugLaenge: MutableLiveData<String> = MutableLiveData()
    var wagenzugBremsgewichtG: MutableLiveData<String> = MutableLiveData()
    var wagenzugBremsgewichtP: MutableLiveData<String> = MutableLiveData()

    var lokGewicht: MutableLiveData<String> = MutableLiveData()
    var lokLaenge: MutableLiveData<String> = MutableLiveData()
    var lokBremsgewichtG: MutableLiveData<String> = MutableLiveData()
    var lokBremsgewichtP: MutableLiveData<String> = MutableLiveData()
    var eigeneAbzuege: MutableLiveData<String> = MutableLiveData()

    /**
     * Created once per ViewModel, so its state lives as long as the ViewModel and survives
     * configuration changes with it.
     */
    private val repository: MainRepository = MainRepository(application)



    //Initialisierung der LiveData Variablen mit letzter Berechnung aus Shared Preferences
    init{

        // Every line reads a freshly built list from preferences; indexes follow the fixed order
        // of SharedPreference.getLetzteBerechnung, and a never-saved field yields an empty string.
        wagenzugGewicht.value = sharedPreference.getLetzteBerechnung()[0]

        wagenzugLaenge.value = sharedPreference.getLetzteBerechnung()[1]

        wagenzugBremsgewichtG.value = sharedPreference.getLetzteBerechnung()[2]

        wagenzugBremsgewichtP.value = sharedPreference.getLetzteBerechnung()[3]

        lokGewicht.value = sharedPreference.getLetzteBerechnung()[4]

        lokLaenge.value = sharedPreference.getLetzteBerechnung()[5]

        lokBremsgewichtG.value = sharedPreference.getLetzteBerechnung()[6]

        lokBremsgewichtP.value = sharedPreference.getLetzteBerechnung()[7]

        // Index 9 holds the own deductions; index 8, the stored Baureihe position, is not loaded
        // into any holder here.
        eigeneAbzuege.value = sharedPreference.getLetzteBerechnung()[9]
    }

    //Verknüpfung mit Activity
    fun setLokGewicht(lokGewicht: String?){
        // Assigning value is only allowed on the main thread, so these setters must be called from
        // UI code; null is accepted and stored as is.
        this.lokGewicht.value = lokGewicht
    }

    fun setLokLaenge(lokLaenge: String?){
        this.lokLaenge.value = lokLaenge
    }

    fun setLokBremsgewichtG(lokBremsgewichtG: String?){
        this.lokBremsgewichtG.value = lokBremsgewichtG
    }

    fun setLokBremsgewichtP(lokBremsgewichtP: String?){
        this.lokBremsgewichtP.value = lokBremsgewichtP
    }

    //Liest Daten der Activity Main aus und aktualisiert diese für Berechnungen
    private fun updateRepositoryValues(){
        // Passes the LiveData holders themselves rather than their current strings, handing the
        // repository the objects the screen writes into.
        repository.setWagenzugGewicht(wagenzugGewicht)
        repository.setWagenzugLaenge(wagenzugLaenge)

        repository.setWagenzugBremsgewichtP(wagenzugBremsgewichtP)
        repository.setWagenzugBremsgewichtG(wagenzugBremsgewichtG)

        repository.setLokGewicht(lokGewicht)
        repository.setLokLaenge(lokLaenge)

        repository.setLokBremsgewichtG(lokBremsgewichtG)
        repository.setLokBremsgewichtP(lokBremsgewichtP)
        repository.setEigeneAbzuege(eigeneAbzuege)
    }

    //Startet Berechnung des Gesamtgewichts
    fun getGesamtGewicht(): MutableLiveData<String> {
        // Syncing before each calculation means no getter works on inputs older than this call;
        // every other getter repeats the same two steps.
        updateRepositoryValues()
        return repository.berechneGesamtGewicht()
    }

    //Startet Berechnung der Gesamtlänge
    fun getGesamtLaenge(): MutableLiveData<String>{
        updateRepositoryValues()
        return repository.berechneGesamtLaenge()
    }

    //Startet Berechnung des Wagenzugbremsgewichts
    fun getWagenzugBremsgewicht(): MutableLiveData<String>{
        updateRepositoryValues()
        return repository.berechneWagenzugBremsgewicht()
    }

    //Startet Berechnung des Lokbremsgewichts
    fun getLokBremsgewicht(): MutableLiveData<String>{
        updateRepositoryValues()
        return repository.berechneLokBremsgewicht()
    }

    //Startet Berechnung des Gesamtbremsgewichts
    fun getGesamtBremsgewicht(): MutableLiveData<String>{
        updateRepositoryValues()
        return repository.berechneGesamtBremsgewicht()
    }

    //Startet Berechnung der Bremshundertstel
    fun getBremshundertstel(): MutableLiveData<String>{
        updateRepositoryValues()
        return repository.berechneBremshundertstel()
    }

    //Startet Abzüge
    fun getAbzuege(): MutableLiveData<String>{
        updateRepositoryValues()
        return repository.erstelleAbzuege()
    }

    //Startet Bremsstellung
    fun getBremsstellung(): MutableLiveData<String>{
        updateRepositoryValues()
        return repository.erstelleBremsstellung()
    }

    //Startet Warnungen
    fun getWarnung(): MutableLiveData<String>{
        updateRepositoryValues()
        return repository.erstelleWarnung()
    }

    //Startet Speichern der letzten Berechnung mit Shared Preferences
    fun setLetzteBerechnung(letzteBerechnung: ArrayList<String>) {
        // Both this form and the no-argument form below only delegate; what gets stored is decided
        // by the repository.
        repository.setLetzteBerechnung(letzteBerechnung)
    }

    fun setLetzteBerechnung() {
        repository.setLetzteBerechnung()
    }

    //Liest Position der gewählten Baureihe aus und speichert ab
    fun setPositionBaureihe(position: String?){
        // The !! throws a NullPointerException on a null position, so callers must pass a non-null
        // string.
        repository.setPositionBaureihe(position!!)
    }
}
