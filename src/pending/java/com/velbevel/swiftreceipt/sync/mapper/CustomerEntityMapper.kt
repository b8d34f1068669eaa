package com.velbevel.swiftreceipt.sync.mapper

import com.velbevel.swiftreceipt.SabiDate
import com.velbevel.swiftreceipt.model.Customer
import com.velbevel.swiftreceipt.sync.data.response.CustomerRemote
import javax.inject.Inject

class CustomerEntityMapper @Inject constructor(
    private val sabiDate: SabiDate
)
 {

     /**
      * Server records are stored as already synced. The server id goes into remoteId, and
      * localCustomerId goes into localId.
      */
     fun toEntity(customer: CustomerRemote) = Customer(
         name = customer.name,
         phoneNumber = customer.phone,
         remoteId = customer.id,
         editedAt = customer.createdAt,
         createdAt =  customer.updatedAt,
         localId = customer.localCustomerId,
         isSynced = true,
         email = customer.email,
         address = customer.address
     )

 }
