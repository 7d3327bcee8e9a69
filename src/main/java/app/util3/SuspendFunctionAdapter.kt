package app.util3
