package com.velbevel.swiftreceipt.data
