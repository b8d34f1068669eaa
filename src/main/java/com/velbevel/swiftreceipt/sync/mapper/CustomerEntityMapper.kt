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
      * Server records are stored as already synced. The server id goes into id_v2, and
      * localCustomerId goes into localId.
      */
     fun toEntity(customer: CustomerRemote) = Customer(
         name = customer.name,
         phoneNo = customer.phone,
         id_v2 = customer.id,
         updatedAt = customer.updatedAt,
         createdAt =  customer.createdAt,
         localId = customer.localCustomerId,
         isCustomerSynced = true,
         email = customer.email,
         address = customer.address
     )

 }
