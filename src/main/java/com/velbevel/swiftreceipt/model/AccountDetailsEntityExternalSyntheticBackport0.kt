package com.velbevel.swiftreceipt.model
