package net.fenriria.app.ui.reader
