package com.velbevel.swiftreceipt.sync.activities
