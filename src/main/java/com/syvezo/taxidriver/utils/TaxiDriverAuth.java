/*
 * Body of the driver authentication request, which authDriver fills with the current user id, card
 * id and transport license.
 */
package com.syvezo.taxidriver.utils;

class TaxiDriverAuth {

    String id;

    String cardId;

    String transpLicense;

}
