package com.velbevel.swiftreceipt.v2.setpin
