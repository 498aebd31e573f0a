package com.zoho.accounts.zohoaccounts.listener

/**
 * Told of the result of a device-details update (DeviceDetailUpdateCallback).
 */
interface UpdateDeviceDetailListener
