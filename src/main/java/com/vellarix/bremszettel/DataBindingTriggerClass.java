package com.vellarix.bremszettel;

/**
 * Class for data binding implementation.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
