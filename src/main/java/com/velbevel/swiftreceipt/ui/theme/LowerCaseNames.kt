package com.velbevel.swiftreceipt.ui.theme

// The screens import these colours and shapes under lower-case names. They stand in their own file:
// beside the capitalised ones, each pair would compile to the same getter.
val background = Background
val black = Black
val blackButtonEnd = BlackButtonEnd
val blackButtonStart = BlackButtonStart
val blackish = Blackish
val blackishColor = BlackishColor
val darkGrey = DarkGrey
val dividerGrey = DividerGrey
val error = Error
val gold = Gold
val goldTint = GoldTint
val green6 = Green6
val green7 = Green7
val grey1 = Grey1
val grey5 = Grey5
val grey6 = Grey6
val grey9 = Grey9
val greyX = GreyX
val greyer = Greyer
val hintText = HintText
val lightOrange = LightOrange
val orange = Orange
val red = Red
val referBlue = ReferBlue
val success = Success
val white = White
val bottomSheetShapes = BottomSheetShapes
val searchBarShape = SearchBarShape
val shapes = Shapes
val transactionListShape = TransactionListShape
